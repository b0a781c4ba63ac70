/*
 * Bottom bar whose body is an InnerCEASnackBarView, used as both content and animation callback.
 * make finds a parent from the given view, fills in title, message and optional action label, sets
 * the duration, and wraps the listener so an action click runs it and then dismisses the bar. The
 * returned bar is not shown until the caller calls show().
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.findSuitableParent
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import com.google.android.material.snackbar.BaseTransientBottomBar

class CEASnackbar internal constructor(
    parent: ViewGroup,
    val content: InnerCEASnackBarView
) : BaseTransientBottomBar<CEASnackbar>(parent, content, content) {

    /**
     * Recolors the bar's own view and zeroes its padding, so what is visible comes from the inner
     * content.
     */
    init {
        view.apply {
            setBackgroundColor(context.getColorCompat(R.color.dark_transparent))
            setPadding(Int.ZERO, Int.ZERO, Int.ZERO, Int.ZERO)
        }
    }

    internal fun setListener(listener: ((TextView) -> Unit)) {
        with(content) {
            // The caller's listener gets the clicked TextView first; dismiss runs after it
            // returns.
            action = {
                listener(it)
                dismiss()
            }
        }
    }

    companion object {
        fun make(
            view: View,
            title: String,
            message: String,
            actionLabel: String?,
            duration: Int,
            listener: (TextView) -> Unit
        ): CEASnackbar? {
            // This throw sits outside the try below, so a missing parent raises
            // IllegalArgumentException and never becomes a null result.
            val suitableParent = view.findSuitableParent()
                ?: throw IllegalArgumentException("No Suitable parent found for Snackbar")

            return try {
                val content = InnerCEASnackBarView(view.context)
                with(content) {
                    this.title = title
                    this.value = message
                    this.actionText = actionLabel
                    // A null or empty label gives hasAction = false.
                    this.hasAction = !actionLabel.isNullOrEmpty()
                }
                // Any Throwable from building the content or the bar is caught below, and make
                // then returns null.
                val resultSnackBar = CEASnackbar(suitableParent, content).setDuration(duration)
                resultSnackBar.setListener(listener)
                resultSnackBar
            } catch (e: Throwable) {
                e.message
                null
            }
        }
    }
}
