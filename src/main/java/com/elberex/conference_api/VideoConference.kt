/*
 * A conference backend: join with string arguments, check running, stop.
 */
package com.elberex.conference_api

interface VideoConference {
    fun isConferenceRunning(): Boolean

    fun stopWork()

    suspend fun join(args: Map<String, String>)

    fun getName(): String

    class ConferenceThrowable : Throwable()
}
