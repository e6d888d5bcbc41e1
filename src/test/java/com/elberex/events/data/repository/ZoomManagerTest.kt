/*
 * Robolectric tests of ZoomManager, and of the conference the assembly gives, run against the Zoom
 * SDK stub. startOn sets Build.SUPPORTED_ABIS, which the tests vary to choose between Zoom and
 * opening a link outside the app, and then starts an activity. startSession always passes the
 * fixed key and secret. nextScreen pops the next intent the activity started, so each call sees
 * only screens not yet checked.
 */
package com.elberex.events.data.repository

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.elberex.conference.ZoomVideoConference
import com.elberex.conference.zoom.MyMeetingActivity
import com.elberex.conference_api.VideoConferenceProvider
import com.elberex.core.app.BaseApp
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import us.zoom.sdk.ZoomSDK

@RunWith(RobolectricTestRunner::class)
class ZoomManagerTest {
    private lateinit var activity: Activity

    private val conference get() = BaseApp.application.assembly.getInstance(VideoConferenceProvider::class.java).videoConference

    private fun startOn(vararg abis: String) {
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", abis)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private suspend fun startSession(meetingId: String?, isHost: Boolean, password: String? = null, url: String? = null) =
        ZoomManager().startZoomSession(KEY, SECRET, meetingId, password, "Ann", "7", null, "access", isHost, url)

    private fun nextScreen(): Intent? = shadowOf(activity).nextStartedActivity

    private fun decode(part: String) = String(Base64.getUrlDecoder().decode(part))

    @Test
    fun onArmZoomStartsReturnsToSwitchesAndLeavesMeetings() = runTest {
        startOn("arm64-v8a")
        assertTrue(conference is ZoomVideoConference)

        startSession("111", isHost = true)
        // A host start opens MyMeetingActivity, the screen the conference set, with the meeting
        // number as a Long extra.
        val hostScreen = nextScreen()!!
        assertEquals(MyMeetingActivity::class.java.name, hostScreen.component?.className)
        assertEquals(111L, hostScreen.getLongExtra("meeting_number", 0))
        assertTrue(conference.isConferenceRunning())

        // The SDK keeps the JWT it was initialized with; the token has three dot-separated
        // base64url parts.
        val (header, claims, signature) = ZoomSDK.getInstance().jwtToken!!.split('.')
        assertEquals("""{"alg":"HS256","typ":"JWT"}""", decode(header))
        val values = Gson().fromJson(decode(claims), JsonObject::class.java)
        assertEquals(KEY, values["appKey"].asString)
        // The token is valid for two days: exp is iat plus 172800 seconds.
        assertEquals(values["iat"].asLong + 2 * 24 * 60 * 60, values["exp"].asLong)
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(SECRET.toByteArray(), "HmacSHA256")) }
        // Recomputes HMAC-SHA256 over "header.claims" with the secret, encoded as unpadded
        // base64url the way JWT signing does.
        val expected = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal("$header.$claims".toByteArray()))
        assertEquals(expected, signature)

        // A second session for the running meeting 111 still shows its screen, although the stub's
        // open alone would refuse it with 101.
        startSession("111", isHost = false)
        assertEquals(111L, nextScreen()!!.getLongExtra("meeting_number", 0))

        // The stub opens a meeting only when none is running, so the screen for 222 shows that
        // meeting 111 was left before the join.
        startSession("222", isHost = false, password = "secret")
        val joinScreen = nextScreen()!!
        assertEquals(222L, joinScreen.getLongExtra("meeting_number", 0))
        assertEquals("secret", joinScreen.getStringExtra("password"))
        // The switch started exactly one screen.
        assertNull(nextScreen())

        conference.stopWork()
        assertFalse(conference.isConferenceRunning())
    }

    @Test
    fun hostStartWithoutMeetingIdFails() = runTest {
        startOn("armeabi-v7a")
        // runCatching catches the throw so the test can check its type and that no screen opened.
        assertTrue(runCatching { startSession(null, isHost = true) }.exceptionOrNull() is IllegalStateException)
        assertNull(nextScreen())
    }

    @Test
    fun withArmNotFirstTheLinkOpensOutsideTheApp() = runTest {
        // x86_64 comes first, so Zoom is not used even though an ARM ABI is listed.
        startOn("x86_64", "arm64-v8a")
        startSession("111", isHost = false)
        // Without a link there is nothing to open, so no screen starts.
        assertNull(nextScreen())

        startSession("111", isHost = false, url = "https://meet.example/j/111")
        val intent = nextScreen()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://meet.example/j/111", intent.dataString)
        // Opening the link outside the app starts no conference.
        assertFalse(conference.isConferenceRunning())
    }

    private companion object {
        const val KEY = "app-key"
        const val SECRET = "app-secret"
    }
}
