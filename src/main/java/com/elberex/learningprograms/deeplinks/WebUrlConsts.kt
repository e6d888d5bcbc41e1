/*
 * Query names that converted web links carry as flags set to true.
 */
package com.elberex.learningprograms.deeplinks

object WebUrlConsts {
    const val QUERY_IS_SINGLE_SCREEN = "is_single_screen"
    const val QUERY_CLEAR_STACK = "clear_stack"
}
