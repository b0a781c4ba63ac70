/*
 * Shows a fixed, non-cancelable dialog from the dialog_ceaevc layout. Its close and main buttons
 * only dismiss it. The secondary button first calls IntentUtils.checkLoyaltyAndStart with the host
 * activity and then dismisses. Window size, gravity and background are applied in onResume, when
 * the dialog window exists.
 */
package com.cysario.appcea.refactoring.platform.components.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.ui.view.CAButton
import com.cysario.appcea.util.IntentUtils

class CeaevcDialog : DialogFragment() {

    companion object {
        /**
         * The class's simple name, which is nullable, usable as the fragment tag when showing the
         * dialog.
         */
        val TAG = CeaevcDialog::class.simpleName
    }

    private fun knowAboutCeaevcProgram() {
        // This is skipped when the fragment is detached and activity is null.
        activity?.let {
            // checkLoyaltyAndStart checks the login itself.
            IntentUtils.checkLoyaltyAndStart(activity = it)
        }
    }

    private fun setupClickActions(view: View) {
        view.findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            dismiss()
        }
        view.findViewById<CAButton>(R.id.btMain).setOnClickListener { dismiss() }
        view.findViewById<CAButton>(R.id.btSecundary).setOnClickListener {
            // The call is made before dismiss, while the activity is still attached.
            knowAboutCeaevcProgram()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_ceaevc, container, false)
        setupClickActions(view)

        return view
    }

    override fun onResume() {
        super.onResume()
        // Full width with height wrapping the content, applied again on every resume.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog?.window?.setGravity(Gravity.CENTER)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back presses and outside touches no longer close the dialog, so only its buttons can.
        isCancelable = false
    }
}
