/*
 * Fixed set of payment methods offered as list rows, each bundling string and drawable resource
 * ids for title, subtitle and icon plus a flag for new options.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

/**
 * All entries share one view type; rows differ only by their resources.
 */
enum class PaymentMethodItemEntity(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val icon: Int,
    val isNewItem: Boolean = false
): AdaptableItem {
    /**
     * PIX is the only entry with isNewItem true; the others take the false default.
     */
    PIX(R.string.pix_title, R.string.pix_subtitle, R.drawable.ic_pix, true),
    TICKET(R.string.ticket_title, R.string.ticket_subtitle, R.drawable.ic_barcode),
    /**
     * Entry order sets ordinal and values() order, so reordering changes any list built from
     * values().
     */
    INSTALLMENTS(R.string.installments_title, R.string.installments_subtitle, R.drawable.ic_percent);

    /**
     * Returns the same view type for every entry.
     */
    override fun itemType() = CEAGenericAdapter.CEA_PAYMENT_METHOD_ITEM
}
