/*
 * Tells a link converter whether the app was running or killed.
 */
package com.elberex.core.parser

enum class ApplicationState {
    RUNNING_APP,
    KILLED_APP
}
