/*
 * Supplies the VideoConference that app code looks up through the assembly.
 */
package com.elberex.conference_api

interface VideoConferenceProvider {
    val videoConference: VideoConference
}
