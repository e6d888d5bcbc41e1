/*
 * Picks the conference implementation once and caches it. The Zoom SDK version is used when the
 * device's primary ABI is one of the listed ARM ABIs; otherwise the link-opening fallback is used.
 */
package com.elberex.conference

import android.os.Build
import com.elberex.conference_api.VideoConference
import com.elberex.conference_api.VideoConferenceProvider

class VideoConferenceImplementationProvider : VideoConferenceProvider {
    private var instance: VideoConference? = null

    private val abi = listOf("arm64-v8a", "armeabi-v7a")

    /**
     * Only the first, preferred ABI is checked; an empty list gives null, which selects the
     * fallback.
     */
    private val isZoomAvailable: Boolean = abi.contains(Build.SUPPORTED_ABIS.firstOrNull())

    override val videoConference: VideoConference
        get() {
            if (instance == null) {
                instance = if (isZoomAvailable) ZoomVideoConference()
                else LinkVideoConference()
            }
            return instance ?: throw IllegalStateException()
        }
}
