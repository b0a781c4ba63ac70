/*
 * Parcelable adapter row for a radio option; its checked, divider and pill-text fields are
 * mutable, so they can change in place after the item is built.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import kotlinx.parcelize.Parcelize

@Parcelize
data class RadioButtonEntity(
    val text: String,
    var isChecked: Boolean = false,
    var showDivider: Boolean = false,
    var pillText: String? = null
) : AdaptableItem, Parcelable {
    override fun itemType() = CEAGenericAdapter.CEA_RADIO_BUTTON
}
