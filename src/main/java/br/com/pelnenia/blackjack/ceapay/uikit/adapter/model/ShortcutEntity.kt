/*
 * Shortcut list row: title holds resolved text, mode doubles as the subtitle colour resource, and
 * ShortcutType binds each shortcut to a title string and a colour defaulting to 0.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class ShortcutEntity(
    val title: String,
    val mode: Int = 0,
    val type: ShortcutType = ShortcutType.NONE
) : SimpleListItem {
    override fun itemType() = CEAGenericAdapter.SHORTCUT

    /**
     * This override is non-null, so with the default mode it yields 0 rather than the interface's
     * null.
     */
    override fun subtitleColor(): Int = mode

    override fun title(): String = title

    enum class ShortcutType(
        @StringRes val titleRes: Int,
        @ColorRes val mode: Int = 0
    ) {
        NONE(R.string.empty_title),
        PAY_INVOICE(R.string.shortcut_pay_invoice),
        CARD_DETAILS(R.string.shortcut_card),
        CHANGE_PASSWORD(R.string.shortcut_change_password),
        AVAILABLE_LIMITS(R.string.shortcut_available_limits)
    }
}
