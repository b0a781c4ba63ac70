/*
 * Shows the rewind confirmation dialog on a bare activity, taps one of its buttons and counts how
 * often the confirm callback runs.
 */
package com.cysario.appcea.ui.activity.gamification

import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.gamification.tinder.dialog.RewindConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Tinder looks: going back a look runs only after "confirmar"; "cancelar" just closes. */
@RunWith(RobolectricTestRunner::class)
class TinderConfirmDialogTest {

    private fun shown(onConfirm: () -> Unit): RewindConfirmDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val dialog = RewindConfirmDialog()
        // As TinderFragment.showRewindConfirmation sets it before showing.
        dialog.confirmListener = onConfirm
        dialog.show(activity.supportFragmentManager, "fragment_rewind_dialog_tag")
        // Idling the main looper runs the pending fragment transaction, so the dialog and its
        // views exist when the test looks them up.
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun confirmRewindsOnceAndCancelDoesNot() {
        var rewinds = 0
        val confirmed = shown { rewinds++ }
        confirmed.dialog!!.findViewById<android.view.View>(R.id.confirm).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, rewinds)
        // Once it has fired, the dialog has cleared its listener.
        assertEquals(null, confirmed.confirmListener)

        // A second dialog shares the same counter, so cancel must leave it at one.
        val cancelled = shown { rewinds++ }
        cancelled.dialog!!.findViewById<android.view.View>(R.id.cancel).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, rewinds)
    }
}
