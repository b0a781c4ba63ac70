/*
 * A bottom sheet with an activate button and an ignore button that reports the user's choice
 * through two lambdas passed to newInstance. onCreateView inflates the layout, wires both buttons,
 * then installs show and dismiss listeners on the dialog. The activate button runs acceptListener
 * and then callback, while the ignore button runs only callback. When shown, the sheet opens fully
 * expanded.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaBiometricBottomSheetBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CEABiometricBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: CeaBiometricBottomSheetBinding
    /**
     * Both lambdas default to no-ops, so a sheet built without newInstance ignores every click.
     */
    private var acceptListener: (Unit) -> Unit = {}
    private var callback: (Unit) -> Unit = {}

    companion object {
        fun newInstance(
            acceptListenerLambda: (Unit) -> Unit,
            callbackLambda: (Unit) -> Unit
        ): CEABiometricBottomSheet {
            val fragment = CEABiometricBottomSheet()
            fragment.acceptListener = acceptListenerLambda
            fragment.callback = callbackLambda
            return fragment
        }
    }

    private fun init() {
        binding.activateBio.setOnClickListener { onActivateBioClick() }
        binding.ignoreBio.setOnClickListener { onIgnoreBioClick() }
    }

    /**
     * acceptListener always runs before callback.
     */
    private fun onActivateBioClick() {
        acceptListener(Unit)
        callback(Unit)
    }
    private fun onIgnoreBioClick() {
        callback(Unit)
    }

    private fun setListeners() {
        // The listeners are only set when the fragment has a dialog; if dialog is null, nothing is
        // set.
        dialog?.apply {
            setOnShowListener {
                it.expandBottomSheet()
            }
            // Replaces the fragment's own dismiss listener, so it hands the dismissal on to
            // onDismiss. Fires on every dismissal, including back press or swipe, so callback can
            // also run after a button has already called it.
            setOnDismissListener {
                this@CEABiometricBottomSheet.onDismiss(it)
                callback(Unit)
            }
        }
    }

    // Shows the sheet fully expanded, using its whole height as peek height.
    private fun DialogInterface.expandBottomSheet() {
        // Throws if the Material container view is missing or its parent is not a
        // CoordinatorLayout.
        val bottomSheetInternal = (this as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        val parent = bottomSheetInternal?.parent as CoordinatorLayout
        BottomSheetBehavior.from(bottomSheetInternal!!).apply {
            // The height is read at show time, after layout, so the peek covers the whole sheet.
            peekHeight = bottomSheetInternal.height
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Requests a new layout pass so the changed peek height and state take effect.
        parent.parent.requestLayout()
    }

    override fun getTheme(): Int {
        return R.style.CEABottomSheetTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = br.com.pelnenia.blackjack.ceapay.databinding.CeaBiometricBottomSheetBinding.inflate(inflater)
        init()
        setListeners()
        return binding.root
    }
}
