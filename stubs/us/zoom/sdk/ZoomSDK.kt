// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves, with only the
// members that this project calls. It keeps one meeting's state in the process and opens the
// meeting screen; no video, audio or Zoom server is behind it.
package us.zoom.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent

class ZoomSDK private constructor() {
    val zoomUIService = ZoomUIService()
    val meetingService = MeetingService(this)
    val inMeetingService = InMeetingService(this)

    var isInitialized = false
        private set

    /** The JWT that the SDK was initialized with. */
    var jwtToken: String? = null
        private set

    /**
     * Reports success at once without checking the JWT, unlike the Zoom SDK, which verifies it and
     * calls back later.
     */
    fun initialize(context: Context, listener: ZoomSDKInitializeListener, params: ZoomSDKInitParams) {
        jwtToken = params.jwtToken
        isInitialized = true
        listener.onZoomSDKInitializeResult(ZoomError.ZOOM_ERROR_SUCCESS, 0)
    }

    companion object {
        private val instance = ZoomSDK()

        @JvmStatic
        fun getInstance() = instance
    }
}

class ZoomUIService {
    internal var meetingActivity: Class<*> = NewMeetingActivity::class.java

    /**
     * This stub ignores both settings, while in the Zoom SDK they control minimizing the meeting
     * and picture-in-picture.
     */
    fun enableMinimizeMeeting(enable: Boolean) {}

    fun disablePIPMode(disable: Boolean) {}

    fun setNewMeetingUI(activity: Class<*>) {
        meetingActivity = activity
    }
}

/**
 * Starts or joins one meeting at a time; the meeting screen gets its values as extras:
 * meeting_number, display_name and password.
 */
class MeetingService internal constructor(private val sdk: ZoomSDK) {
    private var meeting: Intent? = null

    /** The number of the meeting in progress, 0 when there is none. */
    val currentRtcMeetingNumber: Long
        get() = meeting?.getLongExtra("meeting_number", 0L) ?: 0L

    /**
     * The options are ignored here; in the Zoom SDK they shape the meeting screen.
     */
    fun startMeetingWithParams(context: Context, params: StartMeetingParamsWithoutLogin, options: MeetingOptions) =
        open(context, params.meetingNo, params.displayName, null)

    fun joinMeetingWithParams(context: Context, params: JoinMeetingParams, options: JoinMeetingOptions) =
        open(context, params.meetingNo, params.displayName, params.password)

    fun returnToMeeting(context: Context) {
        meeting?.let { context.startActivity(Intent(it).setClass(context, sdk.zoomUIService.meetingActivity)) }
    }

    fun leaveCurrentMeeting(endMeeting: Boolean) = sdk.inMeetingService.leaveCurrentMeeting(endMeeting)

    private fun open(context: Context, meetingNo: String?, displayName: String?, password: String?): Int {
        // 101: already in a meeting
        if (meeting != null) return 101
        meeting = Intent()
            .putExtra("meeting_number", meetingNo!!.toLong())
            .putExtra("display_name", displayName)
            .putExtra("password", password)
        returnToMeeting(context)
        return MeetingError.MEETING_ERROR_SUCCESS
    }

    internal fun end(): Boolean {
        val running = meeting != null
        meeting = null
        return running
    }
}

class InMeetingService internal constructor(private val sdk: ZoomSDK) {
    private val listeners = mutableListOf<InMeetingServiceListener>()

    fun addListener(listener: InMeetingServiceListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: InMeetingServiceListener) {
        listeners.remove(listener)
    }

    /**
     * endMeeting is ignored here, whereas in the Zoom SDK true ends the meeting for everyone when
     * the user is host.
     */
    fun leaveCurrentMeeting(endMeeting: Boolean) {
        if (sdk.meetingService.end()) listeners.toList().forEach { it.onMeetingLeaveComplete(0) }
    }
}

interface ZoomSDKInitializeListener {
    fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int)

    fun onZoomAuthIdentityExpired()
}

class ZoomSDKInitParams {
    var jwtToken: String? = null
}

object ZoomError {
    const val ZOOM_ERROR_SUCCESS = 0
}

object MeetingError {
    const val MEETING_ERROR_SUCCESS = 0
}

class MeetingOptions

class JoinMeetingOptions

class StartMeetingParamsWithoutLogin {
    var meetingNo: String? = null
    var userType = 0
    var displayName: String? = null
    var zoomAccessToken: String? = null
}

class JoinMeetingParams {
    var meetingNo: String? = null
    var displayName: String? = null
    var password: String? = null
}

open class NewMeetingActivity : Activity()
