/*
 * Starts or joins a Zoom meeting through the shared Zoom SDK singleton, first initializing the SDK
 * with an HS256 JWT built from the caller's app key and secret. joinMeeting builds the claims,
 * signs them with the nested Token.Jwt, and suspends on a CompletableDeferred until the SDK's init
 * callback reports success or failure. It then starts the meeting as host or joins as a
 * participant. If another meeting is already running, it either brings that meeting back to the
 * front or leaves it, waits for the leave callback and a one-second pause, and calls itself again.
 */
package com.elberex.conference.zoom

import android.content.Context
import android.util.Base64
import com.elberex.conference_api.VideoConference
import com.elberex.core.annotations.ActivityContext
import com.elberex.core.app.BaseApp
import com.google.gson.Gson
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.MeetingError
import us.zoom.sdk.MeetingOptions
import us.zoom.sdk.ZoomError
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitParams
import us.zoom.sdk.ZoomSDKInitializeListener

class ZoomSDKHelper {

    /**
     * One SDK instance shared by all methods here, so they all read and change the same global
     * meeting state.
     */
    private val zoomSDK = ZoomSDK.getInstance()

    fun stopWork() {
        zoomSDK.meetingService?.leaveCurrentMeeting(true)
    }

    fun isConferenceRunning(): Boolean {
        // A missing meeting service is treated as meeting number 0, so this returns false both
        // when no service exists and when no meeting is active.
        val currentMeetingNumber = zoomSDK.meetingService?.currentRtcMeetingNumber ?: 0L
        return currentMeetingNumber != 0L
    }

    suspend fun joinMeeting(startParams: ZoomAuthConstants) {
        // The start and join calls below receive this activity-scoped context.
        val context = BaseApp.application.assembly.getNamedInstance(
            clazz = Context::class.java,
            annotationClazz = ActivityContext::class.java
        )

        // Expiry is two days after the issue time, both in seconds
        val nowTimeStamp = System.currentTimeMillis() / 1000
        // Example: with nowTimeStamp 1000, the claims are iat 1000 and both exp and tokenExp
        // 173800, which is 1000 plus 172800 seconds. A null appKey becomes an empty-string claim.
        val jwtToken = Token.Jwt(
            Token.Algorithm.Hs256(),
            mapOf(
                "appKey" to (startParams.appKey ?: ""),
                "iat" to nowTimeStamp,
                "exp" to nowTimeStamp + (60 * 60 * 24 * 2),
                "tokenExp" to nowTimeStamp + (60 * 60 * 24 * 2)
            )
        )

        val signedJwtToken = jwtToken.sign(startParams.appSecret ?: "")

        val initParams = ZoomSDKInitParams()
        initParams.jwtToken = signedJwtToken

        // Completed either at once or from the init callback, so the meeting calls below run only
        // after the SDK reports ready.
        val initJob = CompletableDeferred<Unit>()

        // Once the SDK is initialized, later calls skip initialization, so the token signed above
        // is not passed to the SDK again.
        if (zoomSDK.isInitialized) {
            initJob.complete(Unit)
        } else {
            zoomSDK.initialize(
                context,
                object : ZoomSDKInitializeListener {
                    override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
                        when (errorCode) {
                            ZoomError.ZOOM_ERROR_SUCCESS -> {
                                // UI settings are applied before initJob completes, so they take
                                // effect before any meeting screen opens.
                                zoomSDK.zoomUIService.enableMinimizeMeeting(false)
                                zoomSDK.zoomUIService.disablePIPMode(true)
                                zoomSDK.zoomUIService.setNewMeetingUI(MyMeetingActivity::class.java)
                                initJob.complete(Unit)
                            }
                            else -> {
                                // The error reaches the caller at initJob.await and aborts the
                                // join.
                                initJob.completeExceptionally(VideoConference.ConferenceThrowable())
                            }
                        }
                    }

                    override fun onZoomAuthIdentityExpired() {
                    }
                },
                initParams
            )
        }

        initJob.await()

        val meetingService = zoomSDK.meetingService
        val inMeetingService = zoomSDK.inMeetingService

        // isHost chooses between start and join. A null parameter set for the chosen role throws
        // IllegalStateException before the SDK is called.
        val res = if (startParams.isHost()) {
            meetingService.startMeetingWithParams(
                context,
                startParams.getStartMeetingParams() ?: throw IllegalStateException(),
                MeetingOptions()
            )
        } else {
            meetingService.joinMeetingWithParams(
                context,
                startParams.getJoinParams() ?: throw IllegalStateException(),
                JoinMeetingOptions()
            )
        }

        when (res) {
            MeetingError.MEETING_ERROR_SUCCESS -> Unit
            // A meeting is already running: return to it or leave it and retry
            101 -> {
                val currentMeetingNumber = meetingService?.currentRtcMeetingNumber
                // If the running meeting matches the requested meetingId, the existing meeting
                // screen is shown again instead of rejoining.
                if (currentMeetingNumber == startParams.meetingId?.toLong()) {
                    meetingService.returnToMeeting(context)
                } else {
                    val completableJob = CompletableDeferred<Unit>()

                    // The listener is registered before leaving so the completion callback cannot
                    // fire unobserved. It removes itself after the first leave completes.
                    inMeetingService.addListener(
                        object : ZoomInMeetingServiceListener() {
                            override fun onMeetingLeaveComplete(ret: Long) {
                                super.onMeetingLeaveComplete(ret)
                                completableJob.complete(Unit)
                                inMeetingService.removeListener(this)
                            }
                        }
                    )

                    inMeetingService?.leaveCurrentMeeting(true)

                    completableJob.await()
                    delay(1000)

                    // The retry repeats the whole path: it builds a new token, checks
                    // initialization and starts or joins again.
                    joinMeeting(startParams)
                }
            }
            else -> throw VideoConference.ConferenceThrowable()
        }
    }

    /**
     * Pairs an algorithm with a claims map. Subclasses turn them into a signed string.
     */
    sealed class Token(val algorithm: Algorithm, val values: Map<String, Any>) {

        abstract fun sign(secret: String): String

        sealed class Algorithm(val short: String, val name: String) {

            class Hs256 : Algorithm("HS256", "HmacSHA256")

            /**
             * Creates a new Mac on every call, keyed with the raw secret bytes under the JCA
             * algorithm name, and returns the raw digest.
             */
            fun sign(key: ByteArray, message: ByteArray): ByteArray {
                val mac = Mac.getInstance(name)
                mac.init(SecretKeySpec(key, name))
                return mac.doFinal(message)
            }
        }

        class Jwt(
            algorithm: Algorithm,
            values: Map<String, Any>
        ) : Token(algorithm, values) {
            private val gson = Gson()

            /**
             * Each element is converted to JSON by Gson, encoded as UTF-8 and then
             * base64url-encoded. The two parts are joined with a dot.
             */
            private fun build(): String {
                return listOf(
                    object {
                        val alg = algorithm.short
                        val typ = "JWT"
                    },
                    values.toMap()
                ).joinToString(separator = ".") {
                    jwtEncodeBytes(gson.toJson(it).toByteArray(Charsets.UTF_8))
                }
            }

            /**
             * The HMAC is computed over the UTF-8 bytes of the dotted two-part string, keyed by
             * the UTF-8 secret. It is encoded the same way and appended as a third dot-separated
             * part.
             */
            override fun sign(secret: String): String {
                val withoutSignature = build()
                val bytes = secret.toByteArray(Charsets.UTF_8)
                val encodedBytes = withoutSignature.toByteArray(Charsets.UTF_8)
                val signature = jwtEncodeBytes(algorithm.sign(bytes, encodedBytes))
                return "$withoutSignature.$signature"
            }

            private fun jwtEncodeBytes(data: ByteArray): String {
                // Base64url encoding without padding
                return Base64.encode(data, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE).toString(Charsets.UTF_8).trimEnd('=')
            }
        }
    }
}
