/*
 * Gives registration screens a SessionManager fetched from the Koin scope, and an extension that
 * shows a fragment in v_content with slide animations.
 */
package com.cysario.appcea.refactoring.platform.base

import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.util.SessionManager
import org.koin.android.ext.android.getKoinScope

open class BaseActivityRegistration : CAActivity() {

    /**
     * This is resolved on first access, so the activity's Koin scope must be ready by then; later
     * reads reuse the same instance.
     */
    val sessionManager by lazy { getKoinScope().get<SessionManager>() }

    // Replaces the current fragment when one is already shown, otherwise adds it
    fun SimpleBaseFragment.openFragment() {
        // This counts every fragment the manager holds, not only the one in v_content.
        if (supportFragmentManager.fragments.size > 0) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.g_slide_in_left, R.anim.g_slide_out_right)
                .replace(R.id.v_content, this, "registrationFragment")
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.g_slide_in_left, R.anim.g_slide_out_right)
                .add(R.id.v_content, this, "registrationFragment")
                .commit()
        }
    }
}
