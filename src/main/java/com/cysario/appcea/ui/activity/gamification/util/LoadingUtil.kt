/*
 * Base activity that creates one loading overlay on first use and posts every show or hide to the
 * UI thread.
 */
package com.cysario.appcea.ui.activity.gamification.util

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity

@SuppressLint("Registered")
open class LoadingUtil: AppCompatActivity() {

    private var loadingDialog: LoadingGamification? = null

    fun showLoadingGamification() {
        runOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = LoadingGamification.newInstance()
            }

            // A second show while the overlay is visible does nothing, so it does not fade in
            // again.
            if (loadingDialog?.isLoading != true) {
                loadingDialog?.show(this)
            }
        }
    }

    fun hideLoadingGamification() {
        runOnUiThread {
            // Dismisses only when the overlay is showing and the activity is not finishing.
            if (isLoading()
                && loadingDialog != null
                && !isFinishing
            ) {
                loadingDialog?.dismiss()
            }
        }
    }

    fun isLoading(): Boolean {
        return loadingDialog?.isLoading ?: false
    }
}
