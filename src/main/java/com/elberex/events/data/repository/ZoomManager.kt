/*
 * Joins a video conference by packing the caller's meeting credentials into a string map and
 * passing it to the VideoConference taken from the application's assembly. The class keeps no
 * state between calls.
 */
package com.elberex.events.data.repository

import com.elberex.conference_api.VideoConference
import com.elberex.conference_api.VideoConferenceProvider
import com.elberex.core.app.BaseApp
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

internal class ZoomManager {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    suspend fun startZoomSession(
        key: String?,
        secret: String?,
        meetingId: String?,
        password: String?,
        userName: String?,
        userId: String?,
        userToken: String?,
        zoomAccessToken: String?,
        isHost: Boolean,
        url: String?
    ) {
        val conference: VideoConference =
            BaseApp.application.assembly.getInstance(VideoConferenceProvider::class.java).videoConference
        // Every key is written even when its value is null, so the map can hold null values.
        // isHost becomes "true" or "false".
        val params: MutableMap<String, String?> = HashMap()
        params["app_key"] = key
        params["app_secret"] = secret
        params["meeting_id"] = meetingId
        params["password"] = password
        params["user_name"] = userName
        params["user_id"] = userId
        params["user_token"] = userToken
        params["zoom_access_token"] = zoomAccessToken
        params["url"] = url
        params["host"] = isHost.toString()
        // The unchecked cast only changes the static type, so null entries still reach join.
        @Suppress("UNCHECKED_CAST")
        conference.join(params as Map<String, String>)
    }
}
