/*
 * A single suspending operation that takes arguments A and returns R.
 */
package com.elberex.common_utils.usecase

abstract class UseCase<A, R> {
    abstract suspend fun execute(args: A): R
}
