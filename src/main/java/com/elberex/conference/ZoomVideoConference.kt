/*
 * Conference backed by ZoomSDKHelper. The running check and shutdown go straight to the helper.
 * join copies the argument map into a fresh ZoomAuthConstants and hands it to joinMeeting.
 */
package com.elberex.conference

import com.elberex.conference.zoom.ZoomAuthConstants
import com.elberex.conference.zoom.ZoomSDKHelper
import com.elberex.conference_api.VideoConference
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

class ZoomVideoConference : VideoConference {
    private val zoomSDKHelper = ZoomSDKHelper()

    override fun isConferenceRunning(): Boolean {
        return zoomSDKHelper.isConferenceRunning()
    }

    override fun stopWork() {
        zoomSDKHelper.stopWork()
    }

    /**
     * Declares the key and algorithm exceptions so that Java callers see them as checked
     * exceptions of join.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    override suspend fun join(args: Map<String, String>) {
        val zoomConstants = ZoomAuthConstants()
        zoomConstants.setParams(args)
        zoomSDKHelper.joinMeeting(zoomConstants)
    }

    override fun getName(): String {
        return "Zoom"
    }
}
