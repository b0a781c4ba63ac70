/*
 * The base for plain dialogs, with the same guards: a state-loss-allowing dismiss when not
 * resumed, and a show that is skipped once added and falls back to `commitAllowingStateLoss` when
 * the manager is destroyed or its state is saved.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseDialog : DialogFragment() {
    override fun dismiss() = if (isResumed) super.dismiss() else dismissAllowingStateLoss()

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            if (!manager.isDestroyed && !manager.isStateSaved) super.show(manager, tag)
            else manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }
}
