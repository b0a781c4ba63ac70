/*
 * The base for bottom sheets. `dismiss` calls `dismissAllowingStateLoss` unless the fragment is
 * resumed. `show` does nothing once the sheet is added; otherwise it uses the normal show, or an
 * add committed with state loss allowed when the manager is destroyed or its state is saved.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.base

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun dismiss() = if (isResumed) super.dismiss() else dismissAllowingStateLoss()

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            if (!manager.isDestroyed && !manager.isStateSaved) super.show(manager, tag)
            else manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }
}
