package br.com.pelnenia.blackjack.ceapay.security.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * A helper class to lock the current user out of the app, backing them to the Login Screen
 *
 * @param context the current application context
 */
internal class LockoutHelper(private val context: Context) {
    /**
     * Only the first app task is used; with none, lockOut does nothing and returns null.
     */
    private fun getActivityHelper(): ActivityManager.AppTask? {
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .appTasks
            .firstOrNull()
    }

    /**
     * A call to outdate the current user, basically returning them to the Login Screen
     */
    fun lockOut() = getActivityHelper()?.startActivity(context, Intent().apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Named by string, so renaming or moving LoginActivity fails only at runtime.
        setClassName(context, "br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity")
        putExtra("LOGIN_REDIRECT", true)
    }, Bundle())
}
