/*
 * Puts one fixed HelpType constant into an argument Bundle as a Serializable, so every reader of
 * this key gets the same help type.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpType

internal object HelpTypeBundle : (Bundle) -> Unit {
    override fun invoke(arguments: Bundle) {
        arguments.putSerializable(
            "HELP_TYPE_ARG",
            HelpType.TWENTY_THREE_PERCENT
        )
    }
}
