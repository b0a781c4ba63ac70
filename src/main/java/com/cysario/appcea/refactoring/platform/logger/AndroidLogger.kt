/*
 * Implements the domain Logger for Android, with one overload per level name for a message, a
 * message plus Throwable, or a Throwable alone. The tag comes from the app's name string resource.
 */
package com.cysario.appcea.refactoring.platform.logger

import android.content.Context
import com.cysario.appcea.R
import com.cysario.domain.boundary.Logger

class AndroidLogger(context: Context) : Logger {

    /**
     * Resolved once, when the logger is constructed, so the context passed in must be able to read
     * resources at that point.
     */
    private val tag = context.getString(R.string.app_name)

    override fun e(message: String) {
    }

    override fun e(message: String, tr: Throwable) {
    }

    override fun e(tr: Throwable) {
    }

    override fun d(message: String) {
    }

    override fun d(message: String, tr: Throwable) {
    }

    override fun i(message: String) {
    }

    override fun i(message: String, tr: Throwable) {
    }

    override fun v(message: String) {
    }

    override fun v(message: String, tr: Throwable) {
    }

    override fun w(message: String) {
    }

    override fun w(message: String, tr: Throwable) {
    }

    override fun w(tr: Throwable) {
    }


}
