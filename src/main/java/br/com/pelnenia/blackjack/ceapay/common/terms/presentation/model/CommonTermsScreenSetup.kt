/*
 * Bundles the texts a terms screen shows, such as its title, HTML body and checkbox and button
 * labels, with an insurance code.
 */
package br.com.pelnenia.blackjack.ceapay.common.terms.presentation.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so the setup can travel in a Bundle.
 */
@Parcelize
data class CommonTermsScreenSetup(
    var title: String = String.EMPTY,
    var subtitle: String = String.EMPTY,
    var htmlText: String = String.EMPTY,
    var checkboxText: String = String.EMPTY,
    var buttonText: String = String.EMPTY,
    var insuranceCode: String = String.EMPTY,
) : Parcelable
