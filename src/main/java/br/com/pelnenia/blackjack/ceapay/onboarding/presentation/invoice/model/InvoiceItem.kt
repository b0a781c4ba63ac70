/*
 * Wraps one display string as a parcelable picker option, and title() hands that string to the
 * selector dialog.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.DialogSelectorItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvoiceItem(private val title: String) : DialogSelectorItem, Parcelable {
    override fun title(): String = title
}
