/*
 * Opens an Instagram profile for the username in the receiver string, first in the Instagram app
 * through its /_u/ link and, when no activity can handle that, in any app that views the plain
 * profile URL; if that also fails, a toast is shown.
 */
package com.cysario.appcea.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.cysario.appcea.CeAApplication
import com.cysario.appcea.R

private const val MOBILE_URL = "http://instagram.com/_u/"
private const val BASE_URL = "http://instagram.com/"
private const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"
fun String.goToInstagram() = CeAApplication.instance.applicationContext.let { context ->
    val uri = Uri.parse(MOBILE_URL + this)
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        // Needed because the application context, not an Activity, starts the activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        setPackage(INSTAGRAM_PACKAGE_NAME)
    }

    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        goToBrowser(context)
    }
}

private fun String.goToBrowser(context: Context) {
    try {
        val uri = Uri.parse(BASE_URL + this)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            context.getString(R.string.minhacea_no_instagram_browser_text),
            Toast.LENGTH_LONG
        ).show()
    }
}
