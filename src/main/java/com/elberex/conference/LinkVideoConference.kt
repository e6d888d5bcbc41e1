/*
 * Conference that opens the meeting link instead of using an SDK. join reads the argument map into
 * a ZoomAuthConstants and opens its url when one is present; otherwise it does nothing.
 */
package com.elberex.conference

import com.elberex.conference.zoom.ZoomAuthConstants
import com.elberex.conference_api.VideoConference
import com.elberex.core.app.OpenLinkAction

class LinkVideoConference : VideoConference {
    private val openLink = OpenLinkAction()

    /**
     * No session is ever tracked here, so this always reports false.
     */
    override fun isConferenceRunning(): Boolean {
        return false
    }

    override fun stopWork() {
    }

    override suspend fun join(args: Map<String, String>) {
        val zoomConstants = ZoomAuthConstants()
        zoomConstants.setParams(args)
        zoomConstants.url?.let { url ->
            openLink.open(url)
        }
    }

    override fun getName(): String {
        return "Zoom"
    }
}
