/*
 * Wraps a Uri.Builder. Each read rebuilds the Uri, so it sees every segment and query appended so
 * far, and toString gives the built link.
 */
package com.elberex.core.parser

import android.net.Uri

/**
 * A link, read from or built up into its path segments and queries.
 */
class Url(link: String) {
    private val builder = Uri.parse(link).buildUpon()

    val pathSegments: List<String>
        get() = builder.build().pathSegments

    val queries: Map<String, String?>
        get() = builder.build().let { uri -> uri.queryParameterNames.associateWith { uri.getQueryParameter(it) } }

    /**
     * Matches segment by segment: "{int}" is a whole number, "{*}" any one segment, anything else
     * itself.
     */
    fun like(pattern: String): Boolean {
        // Empty pieces are dropped, so leading, trailing or doubled slashes don't count:
        // "/lm/{int}/" gives two parts.
        val parts = pattern.split('/').filter { it.isNotEmpty() }
        val segments = pathSegments
        // Sizes must match first, because zip stops at the shorter list; otherwise "/lm/4/x" would
        // match "/lm/{int}".
        return parts.size == segments.size && parts.zip(segments).all { (part, segment) ->
            when (part) {
                "{int}" -> segment.isNotEmpty() && segment.all { it.isDigit() }
                "{*}" -> true
                else -> part == segment
            }
        }
    }

    fun addPathSegments(vararg segments: String) {
        segments.forEach { builder.appendPath(it) }
    }

    fun addQuery(name: String, value: Any) {
        builder.appendQueryParameter(name, value.toString())
    }

    override fun toString() = builder.build().toString()
}
