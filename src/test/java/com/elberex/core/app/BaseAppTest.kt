/*
 * Robolectric tests that start the real BaseApp and check its assembly and the user info use case
 * against the local AuthServer. The server is started before each test on the port of the
 * server_url resource, so Retrofit reaches it over loopback. Once the server is running,
 * AuthServer.start ignores later calls.
 */
package com.elberex.core.app

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.elberex.R
import com.elberex.authorization.data.models.VerificationModel
import com.elberex.authorization.services.AuthRetrofitInteractorService
import com.elberex.authorization.usecase.SendUserInfoUseCase
import com.elberex.conference.VideoConferenceImplementationProvider
import com.elberex.conference_api.VideoConferenceProvider
import com.elberex.core.annotations.ActivityContext
import com.elberex.core.data.api.ProfileBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.AuthServer

/**
 * The app's start, with the stand-in server that it talks to: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class BaseAppTest {
    private val app = RuntimeEnvironment.getApplication() as BaseApp

    @Before
    fun startServer() {
        AuthServer.start(Uri.parse(app.getString(R.string.server_url)).port)
    }

    @Test
    fun startsFromTheManifestWithItsAssembly() {
        // Robolectric creates the manifest's application before the test runs, so onCreate has
        // already set the companion.
        assertSame(app, BaseApp.application)
        val provider = app.assembly.getInstance(VideoConferenceProvider::class.java)
        assertTrue(provider is VideoConferenceImplementationProvider)
        // Both lookups give the same object because the bound provider returns one lazy instance.
        assertSame(provider, app.assembly.getInstance(VideoConferenceProvider::class.java))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // setup() resumes the activity, so the tracker has recorded it as the one in front.
        assertSame(activity, app.assembly.getNamedInstance(clazz = Context::class.java, annotationClazz = ActivityContext::class.java))
    }

    @Test
    fun sendUserInfoReturnsTheErrorsOfTheEmptyFields() = runBlocking {
        val useCase = SendUserInfoUseCase(app.assembly.getInstance(AuthRetrofitInteractorService::class.java))

        val result = useCase.execute(
            SendUserInfoUseCase.Arguments(
                listOf(
                    VerificationModel("name", "Ann"),
                    VerificationModel("email", ""),
                    VerificationModel("city", "Riga"),
                    VerificationModel(ProfileBean.FIELD_GROUPS, categoryId = 3, dropDownSelectedId = 12),
                    VerificationModel(ProfileBean.FIELD_GROUPS, categoryId = 4)
                )
            )
        )
        // Only the email field was sent empty, so it alone gets a message in the server's log.
        assertEquals(setOf("email"), result.errors.keys)
        // The group row with no drop-down choice is left out, and category id 3 becomes the string
        // key "3".
        assertEquals(mapOf("3" to 12), AuthServer.lastGroups)

        val filled = useCase.execute(SendUserInfoUseCase.Arguments(listOf(VerificationModel("name", "Ann"))))
        // With no empty field the log is empty, and the use case gives an empty map.
        assertEquals(emptyMap<String, String>(), filled.errors)
    }
}
