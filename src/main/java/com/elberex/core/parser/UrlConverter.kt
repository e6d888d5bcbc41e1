/*
 * forType picks a converter by the link's first segment, and convert gives that converter's web
 * link or null. webUrl is read from resources on each access.
 */
package com.elberex.core.parser

import com.elberex.R
import com.elberex.core.app.BaseApp

/**
 * Turns the links of one section, told by their first path segment, into the app's own web links
 * of the given type.
 */
abstract class UrlConverter(val type: String) {
    val webUrl: String
        get() = BaseApp.application.getString(R.string.web_url)

    abstract fun forType(segment: String?): Boolean

    abstract fun convert(url: Url, state: ApplicationState): Url?
}
