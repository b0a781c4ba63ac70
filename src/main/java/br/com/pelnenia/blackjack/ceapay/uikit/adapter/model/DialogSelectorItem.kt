package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import android.os.Parcelable

/** An option of the selector dialog, shown by its title. */
interface DialogSelectorItem : Parcelable {
    fun title(): String
}
