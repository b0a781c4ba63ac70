/*
 * Base fragment with Koin injection, a slide-in animation helper and toolbar setup that assumes
 * its host is RegistrationActivity. Both toolbar helpers run identical steps.
 */
package com.cysario.appcea.refactoring.platform.base

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.util.SessionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

open class SimpleBaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId),
    KoinComponent {
    /**
     * Animates to translation y and full opacity over delay milliseconds with deceleration; the
     * animator starts on its own. end runs only if the animation finishes and is not cancelled.
     */
    fun View.moveY(y: Float, delay: Long, end: () -> Unit) {
        this.animate().translationY(y).alpha(1F).setDuration(delay)
            .setInterpolator(DecelerateInterpolator()).withEndAction { end() }
    }

    /**
     * Must run while attached to a RegistrationActivity: requireContext throws when detached, and
     * the cast throws for any other host. Title display is turned off then on, so it ends enabled.
     */
    fun Toolbar.setupToolbar(_title: String) {
        // Lowercases with the default locale, then uppercases only the first character, e.g. "MEU
        // CADASTRO" becomes "Meu cadastro".
        val title = _title.lowercase(Locale.getDefault()).capitalize()
        this.setTitle(title)
        (requireContext() as RegistrationActivity).setSupportActionBar(this)
        (requireContext() as RegistrationActivity).supportActionBar?.setDisplayShowTitleEnabled(
            false
        )
        (requireContext() as RegistrationActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireContext() as RegistrationActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
        (requireContext() as RegistrationActivity).supportActionBar?.setTitle(title)
    }

    /**
     * Same steps and result as setupToolbar.
     */
    fun Toolbar.setupToolbarWithButton(_title: String) {
        val title = _title.lowercase(Locale.getDefault()).capitalize()
        this.setTitle(title)
        (requireContext() as RegistrationActivity).setSupportActionBar(this)
        (requireContext() as RegistrationActivity).supportActionBar?.setDisplayShowTitleEnabled(
            false
        )
        (requireContext() as RegistrationActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireContext() as RegistrationActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
        (requireContext() as RegistrationActivity).supportActionBar?.setTitle(title)
    }

    /**
     * Resolved lazily from Koin on first access, so a SessionManager definition must be registered
     * by then.
     */
    val sessionManager: SessionManager by inject()
}
