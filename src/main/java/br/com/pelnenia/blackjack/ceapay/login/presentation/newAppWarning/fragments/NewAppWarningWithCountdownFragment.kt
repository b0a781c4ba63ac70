/*
 * Shows a single-card block warning whose title and message come from a BlockWarningMessage placed
 * in the fragment arguments by newInstance. The first button calls openCeaOrGoToPlay and finishes
 * the host activity. The second button and the close icon both start the home activity instead.
 * Unlike the other warning, the filled style goes on the first button and the plain one on the
 * second.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCeaOrGoToPlay
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.BlockWarningMessage
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.TutorialViewEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton

class NewAppWarningWithCountdownFragment : BaseWarningFragment<BaseViewModel>() {

    // Read from the fragment arguments; fails if the extra is missing or of another type
    private val warningMessage: BlockWarningMessage by lazy {
        // Must match the key written in newInstance; if they differ, every read throws.
        val key = "new_app_warning_extras"
        val value = arguments?.get(key)
        // A null also fails this check, so a null message passed to newInstance makes the first
        // read of listItems, during initView, throw.
        if (value !is BlockWarningMessage) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$key\" from type ${BlockWarningMessage::class.java}"
            )
        }
        value
    }

    override fun getOnCloseButtonVisible(): Boolean {
        return true
    }

    override fun getSecondBtText() = getString(R.string.not_now_bt)

    override fun getFirstBtText() = getString(R.string.go_to_cea_app_bt)

    override fun getSecondBtStyle() = CEAButton.WHITE

    override fun getFirstBtTStyle() = CEAButton.FILLED_WHITE

    /**
     * A null title or message is shown as empty text; the icon is fixed.
     */
    override val listItems: List<TutorialViewEntity>
        get() = listOf(
            TutorialViewEntity(
                R.drawable.ic_more_easily,
                warningMessage.title ?: "",
                warningMessage.message ?: ""
            )
        )

    override fun onCloseCLicked() {
        startActivityByName("br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity", true, true)
    }

    override fun onFirstButton() {
        context?.openCeaOrGoToPlay()
        // The host activity is finished right after the open call, so going back does not land on
        // this warning again.
        activity?.finish()
    }

    override fun onSecondButton() {
        startActivityByName("br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity", true, true)
    }

    companion object {
        /**
         * The argument may be null at compile time, but the lazy read in warningMessage rejects it
         * at runtime.
         */
        fun newInstance(warningMessage: BlockWarningMessage?): NewAppWarningWithCountdownFragment {
            return NewAppWarningWithCountdownFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("new_app_warning_extras", warningMessage)
                }
            }
        }
    }
}
