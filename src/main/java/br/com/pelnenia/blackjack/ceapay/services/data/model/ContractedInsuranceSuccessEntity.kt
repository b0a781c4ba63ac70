/*
 * Mutable, parcelable holder of a title string and three Int fields, two marked as string and
 * drawable resource IDs.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractedInsuranceSuccessEntity(
    var title: String = String.EMPTY,
    var messageTitle: Int = Int.ZERO,
    @StringRes var messageBody: Int = Int.ZERO,
    @DrawableRes var imgResource: Int = Int.ZERO
):Parcelable{
}
