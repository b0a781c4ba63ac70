/*
 * Lays out a warning screen: a horizontally paged set of cards with a page indicator, up to two
 * buttons and a close icon, all on one lazily inflated binding. Subclasses supply the cards, the
 * button texts and whether the close icon shows. initView reads these once and wires each click to
 * an open hook that does nothing unless overridden. The button styles default to filled white for
 * the second button and white for the first.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.fragments

import android.view.View
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragNewAppWarningBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.TutorialViewEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupHorizontal
import kotlin.LazyThreadSafetyMode

abstract class BaseWarningFragment<T : BaseViewModel> : BaseFragment<T>() {

    /**
     * Inflated on first access without synchronization, so the first access must come from a
     * single thread, normally the main thread.
     */
    override val binding: FragNewAppWarningBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragNewAppWarningBinding.inflate(layoutInflater)
    }

    abstract val listItems: List<TutorialViewEntity>
    abstract fun getSecondBtText(): String
    abstract fun getFirstBtText(): String
    abstract fun getOnCloseButtonVisible(): Boolean

    override fun initView() {
        with(binding) {
            setActionBarVisible(false)

            // listItems is read once here; a subclass getter that builds a new list runs only this
            // one time per initView.
            rvContent.setupHorizontal(
                adapter = CEAGenericAdapter().also { it.setItems(listItems) },
                withPageIndicator = true,
                colorActive = R.color.yellow,
                colorInactive = R.color.primary_dark
            )

            btSecond.apply {
                buttonText(getSecondBtText())
                onClick(listener = { onSecondButton() })
                setLayoutByType(getSecondBtStyle())
                // An empty text hides the button entirely, for example a getSecondBtText() of ""
                // gives GONE; the getter is called twice, once for the label and once here.
                visibility = if (getSecondBtText().isEmpty()) View.GONE else View.VISIBLE
            }

            btFirst.apply {
                setLayoutByType(getFirstBtTStyle())
                buttonText(getFirstBtText())
                onClick(listener = { onFirstButton() })
                visibility = if (getFirstBtText().isEmpty()) View.GONE else View.VISIBLE
            }

            ivClose.apply {
                // The click listener is attached whether or not the icon is shown.
                visibility = if (getOnCloseButtonVisible()) View.VISIBLE else View.GONE
                setOnClickListener {
                    onCloseCLicked()
                }
            }
        }
    }

    open fun getSecondBtStyle() = CEAButton.FILLED_WHITE

    open fun getFirstBtTStyle() = CEAButton.WHITE

    /**
     * Hooks are reached only through the listeners set in initView.
     */
    open fun onFirstButton() {
        // nothing by default
    }

    open fun onSecondButton() {
        // nothing by default
    }

    open fun onCloseCLicked() {
        // nothing by default
    }

}
