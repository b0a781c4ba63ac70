package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

/** An option of the selector dialog, shown by its title. */
interface DialogSelectorItem : SimpleListItem, Parcelable {
    override fun title(): String

    override fun itemType() = CEAGenericAdapter.ADAPTER_SELECTOR_ITEM
}
