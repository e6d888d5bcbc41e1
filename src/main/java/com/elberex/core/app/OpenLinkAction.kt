/*
 * Opens the URL with an ACTION_VIEW intent from the application context, which needs the NEW_TASK
 * flag.
 */
package com.elberex.core.app

import android.content.Intent
import android.net.Uri

/**
 * Shows a link outside the app.
 */
class OpenLinkAction {
    fun open(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApp.application.startActivity(intent)
    }
}
