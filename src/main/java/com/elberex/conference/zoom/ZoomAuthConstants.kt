/*
 * Holds Zoom session settings read from a string map and builds SDK parameter objects from them.
 * setParams must run before either builder. Each builder returns null when a value it needs is
 * missing or empty, so an incomplete configuration yields no parameters.
 */
package com.elberex.conference.zoom

import javax.inject.Inject
import javax.inject.Singleton
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.StartMeetingParamsWithoutLogin

@Singleton
class ZoomAuthConstants @Inject constructor() {
    var appKey: String? = null
    var appSecret: String? = null
    var userToken: String? = null
    var zoomAccessToken: String? = null
    var host: Boolean? = null
    var meetingId: String? = null
    var password: String? = null
    var userName: String? = null
    var userId: String? = null
    var url: String? = null

    fun setParams(settings: Map<String, String>) {
        // An absent key leaves the earlier value in place, so repeated calls merge settings.
        settings["app_key"]?.let { appKey = it }
        settings["app_secret"]?.let { appSecret = it }
        settings["meeting_id"]?.let { meetingId = it }
        settings["password"]?.let { password = it }
        settings["user_name"]?.let { userName = it }
        settings["user_id"]?.let { userId = it }
        settings["user_token"]?.let { userToken = it }
        settings["zoom_access_token"]?.let { zoomAccessToken = it }
        // Unlike the keys above, url and host are reset to null when they are absent from the map.
        url = settings["url"]
        // toBoolean gives true only for "true" in any letter case; any other text gives false.
        host = settings["host"]?.toBoolean()
    }

    fun isHost(): Boolean {
        return host == true
    }

    fun getStartMeetingParams(): StartMeetingParamsWithoutLogin? {
        // Starting a meeting also needs the user id and the access token, on top of the meeting id
        // and name.
        if (meetingId.isNullOrEmpty() || userName.isNullOrEmpty() || userId.isNullOrEmpty() || zoomAccessToken.isNullOrEmpty())
            return null
        return StartMeetingParamsWithoutLogin().apply {
            meetingNo = meetingId
            userType = 1
            displayName = userName
            zoomAccessToken = this@ZoomAuthConstants.zoomAccessToken
        }
    }

    fun getJoinParams(): JoinMeetingParams? {
        if (meetingId.isNullOrEmpty() || userName.isNullOrEmpty())
            return null
        return JoinMeetingParams().apply {
            meetingNo = meetingId
            displayName = userName
            // An empty password is left unset on the params rather than sent as a blank value.
            if (this@ZoomAuthConstants.password.isNullOrEmpty().not()) {
                this.password = this@ZoomAuthConstants.password
            }
        }
    }
}
