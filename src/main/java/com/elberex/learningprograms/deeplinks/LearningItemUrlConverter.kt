/*
 * Rewrites learning deep links into URLs built on the inherited webUrl. convert tests the incoming
 * path against patterns in a fixed order and builds the new path from the inherited type and the
 * numeric segments of the first match. It returns null when nothing matches. forType accepts only
 * the first segments listed in types. Every matching branch adds one query flag unless the app
 * state is KILLED_APP.
 */
package com.elberex.learningprograms.deeplinks

import com.elberex.core.parser.ApplicationState
import com.elberex.core.parser.Url
import com.elberex.core.parser.UrlConverter

class LearningItemUrlConverter : UrlConverter("learning_items") {

    val types = listOf("lm", "lp")

    /**
     * A null segment gives false, since null is not in the list.
     */
    override fun forType(segment: String?) = segment in types

    companion object {
        const val LEARNING_ITEMS_SECTION = "lm"
        const val LEARNING_PROGRAMS_MODULE_SECTION = "lp"
        const val LEARNING_TRACK_SECTION = "learning_track"
        const val LEARNING_PROGRAM_SECTION = "learning_program"
        const val MATERIAL_SCORM_SECTION = "scorm"
        const val TARGET_QUERY = "target"
        const val COMMENT_ID_QUERY = "commentId"
        const val COMMENTS_VALUE = "comments"
    }


    override fun convert(url: Url, state: ApplicationState): Url? {
        // Example: /lm/5/learning_track/7/learning_program/9?target=comments&commentId=3 becomes
        // type/5/track/7/program/9/comments/3 under webUrl, plus the single-screen flag.
        return if (url.like("/lm/{int}/learning_track/{int}/learning_program/{int}")) {
            val updated = Url(webUrl)
            updated.addPathSegments(
                type,
                url.pathSegments[1],
                "track",
                url.pathSegments[3],
                "program",
                url.pathSegments[5]
            )
            if (url.queries[TARGET_QUERY] == COMMENTS_VALUE) {
                // If target asks for comments but commentId is absent, "-1" is used as the comment
                // segment.
                val commentId = url.queries[COMMENT_ID_QUERY] ?: "-1"
                updated.addPathSegments(COMMENTS_VALUE, commentId)
            }
            // Only the KILLED_APP state skips the flag; any other state adds it.
            if (state != ApplicationState.KILLED_APP) {
                updated.addQuery(WebUrlConsts.QUERY_IS_SINGLE_SCREEN, true)
            }
            updated
        } else if (url.like("/lm/{int}/learning_track/{int}/{*}/{int}") ||
            url.like("/lm/{int}/learning_program/{int}/{*}/{int}")
        ) {
            val updated = Url(webUrl)
            // The third segment chooses the path word, and any other value makes convert return
            // null.
            val section = when (url.pathSegments[2]) {
                LEARNING_PROGRAM_SECTION -> "program"
                LEARNING_TRACK_SECTION -> "track"
                else -> return null
            }
            // The wildcard segment is dropped. For example, /lm/2/learning_program/4/x/8 becomes
            // type/2/program/4/material/8.
            updated.addPathSegments(
                type,
                url.pathSegments[1],
                section,
                url.pathSegments[3],
                "material",
                url.pathSegments[5]
            )
            if (url.queries[TARGET_QUERY] == COMMENTS_VALUE) {
                val commentId = url.queries[COMMENT_ID_QUERY] ?: "-1"
                updated.addPathSegments(COMMENTS_VALUE, commentId)
            }
            if (state != ApplicationState.KILLED_APP) {
                updated.addQuery(WebUrlConsts.QUERY_IS_SINGLE_SCREEN, true)
            }
            updated
        } else if (url.like("/lm/{int}/learning_track/{int}") || url.like("/lm/{int}/learning_program/{int}")) {
            val updated = Url(webUrl)
            val section = when (url.pathSegments[2]) {
                LEARNING_PROGRAM_SECTION -> "program"
                LEARNING_TRACK_SECTION -> "track"
                else -> return null
            }
            updated.addPathSegments(
                type,
                url.pathSegments[1],
                section,
                url.pathSegments[3]
            )
            if (url.queries[TARGET_QUERY] == COMMENTS_VALUE) {
                val commentId = url.queries[COMMENT_ID_QUERY] ?: "-1"
                updated.addPathSegments(COMMENTS_VALUE, commentId)
            }
            if (state != ApplicationState.KILLED_APP) {
                updated.addQuery(WebUrlConsts.QUERY_IS_SINGLE_SCREEN, true)
            }
            updated
        } else if (url.like("/lp/{int}/{int}")) {
            val updated = Url(webUrl)
            updated.addPathSegments(
                type,
                url.pathSegments[1],
                "program",
                url.pathSegments[2]
            )
            if (url.queries[TARGET_QUERY] == COMMENTS_VALUE) {
                val commentId = url.queries[COMMENT_ID_QUERY] ?: "-1"
                updated.addPathSegments(COMMENTS_VALUE, commentId)
            }
            if (state != ApplicationState.KILLED_APP) {
                updated.addQuery(WebUrlConsts.QUERY_IS_SINGLE_SCREEN, true)
            }
            updated
        } else if (url.like("/lm/{int}") || url.like("/lp/{int}")) {
            val updated = Url(webUrl)
            updated.addPathSegments(type, url.pathSegments[1])
            if (state != ApplicationState.KILLED_APP) {
                updated.addQuery(WebUrlConsts.QUERY_CLEAR_STACK, true)
            }
            updated
        } else {
            // Paths that forType accepted but no pattern matched also end here, so they are not
            // converted.
            null
        }
    }
}
