/*
 * Sets up the app process. It publishes the instance in the companion, tracks which activity is
 * resumed, and binds the conference provider, the Retrofit auth service and the front activity
 * into the assembly. All lookups go through assembly, so onCreate must run before any of them.
 */
package com.elberex.core.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.elberex.R
import com.elberex.authorization.services.AuthRetrofitInteractorService
import com.elberex.conference.VideoConferenceImplementationProvider
import com.elberex.conference_api.VideoConferenceProvider
import com.elberex.core.annotations.ActivityContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BaseApp : Application() {
    val assembly = Assembly()

    private var activityInFront: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Read by OpenLinkAction and UrlConverter; because the property is lateinit, reading it
        // before this line throws.
        application = this
        registerActivityLifecycleCallbacks(ActivityTracker())

        // These lazy values are built on their first lookup, and every later lookup gets that same
        // object, since the bind lambdas capture the delegates.
        val conferenceProvider by lazy { VideoConferenceImplementationProvider() }
        val authService by lazy {
            Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AuthRetrofitInteractorService::class.java)
        }
        assembly.bind(VideoConferenceProvider::class.java) { conferenceProvider }
        assembly.bind(AuthRetrofitInteractorService::class.java) { authService }
        // The lambda reads activityInFront at each lookup, so it gives whichever activity is
        // resumed at that moment and throws while none is.
        assembly.bind(Context::class.java, ActivityContext::class.java) {
            activityInFront ?: throw IllegalStateException("No activity in front")
        }
    }

    private inner class ActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            activityInFront = activity
        }

        override fun onActivityPaused(activity: Activity) {
            // The identity check keeps a pause of some other activity from clearing the one
            // recorded as in front.
            if (activityInFront === activity) activityInFront = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        lateinit var application: BaseApp
            private set
    }
}
