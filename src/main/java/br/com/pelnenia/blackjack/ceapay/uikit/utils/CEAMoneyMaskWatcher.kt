/*
 * Reformats a TextView's contents as money whenever they change. insertMask builds the watcher and
 * sets all of its configuration, but the caller must still register it on the same view.
 * onTextChanged parses the text and formats it with the pt-BR currency formatter. It then swaps
 * the formatter's symbol for the chosen symbol or for none, and writes the result back while
 * detached. The last output is kept in current.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.REAL_COIN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SPACE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getCurrencySymbolFromCountryCode
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toDoubleOrZero
import java.text.NumberFormat

internal class CEAMoneyMaskWatcher : TextWatcher {

    /**
     * Both lateinit fields are set only by insertMask, so a watcher created any other way throws
     * on its first change.
     */
    private lateinit var currencyCode: String

    private var current = String.EMPTY

    private lateinit var view: TextView

    private var fractionDigits = 2

    private var removeCurrencySymbol = false

    companion object {
        fun insertMask(
            view: TextView,
            currencyCode: String = String.REAL_COIN,
            fractionDigits: Int = 2,
            removeCurrencySymbol: Boolean = false,
        ): TextWatcher {
            return CEAMoneyMaskWatcher().apply {
                this.view = view
                this.removeCurrencySymbol = removeCurrencySymbol
                this.currencyCode = currencyCode
                this.fractionDigits = fractionDigits
            }
        }
    }

    override fun onTextChanged(
        mText: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Text equal to the last formatted output is skipped, so an already formatted value is not
        // parsed and formatted again.
        if (mText.toString() != current) {
            // The watcher is detached while rewriting, so setting view.text cannot call back into
            // this method.
            view.removeTextChangedListener(this)

            val doubleValue = mText.toString().toDoubleOrZero(fractionDigits, false)

            val format = NumberFormat.getCurrencyInstance(UiKitConstants.CEALocale.DEFAULT_LOCALE)

            current = format.format(doubleValue)

            val newValueFormatted = current

            val symbol = if (removeCurrencySymbol) {
                (String.EMPTY)
            } else {
                (currencyCode.getCurrencySymbolFromCountryCode() + String.SPACE)
            }

            // Empty input clears the view instead of writing the formatted value.
            view.text =
                if (mText.isNotEmpty())
                    newValueFormatted
                        .trim()
                        .toString()
                        .replace(
                            format.currency?.symbol?.trim()?.toString().getCurrencySymbolFromCountryCode(),
                            symbol
                        )
                        .trim()
                        .toString()
                else
                    String.EMPTY

            // The caret moves to the end only on a focused EditText, so typing continues after the
            // last digit.
            if (view.isFocused) {
                (view as? EditText)?.setSelection(view.text.length)
            }
            // The watcher is reattached last, so later edits are seen again.
            view.addTextChangedListener(this)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
