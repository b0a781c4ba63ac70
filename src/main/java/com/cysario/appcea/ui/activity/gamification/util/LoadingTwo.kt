/*
 * Base activity that owns one lazily created loading overlay and shows or hides it on the UI
 * thread, from whatever thread the call comes.
 */
package com.cysario.appcea.ui.activity.gamification.util

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity

@SuppressLint("Registered")
open class LoadingTwo: AppCompatActivity() {

    private var loadingDialog: LoadingGamification? = null

    fun showLoadingGamification() {
        runOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = LoadingGamification.newInstance()
            }

            // Skips showing while the overlay is already up, so repeated calls do not fade it in
            // again.
            if (loadingDialog?.isLoading != true) {
                loadingDialog?.show(this)
            }
        }
    }

    fun hideLoadingGamification() {
        runOnUiThread {
            // Hiding is skipped when nothing is showing or the activity is finishing.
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
