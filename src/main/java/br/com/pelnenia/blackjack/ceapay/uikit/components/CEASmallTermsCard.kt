/*
 * Terms card with a title, a terms text, a clickable link and a CEACheckBox, whose check changes
 * it receives as CEACheckBox.CheckedListener and passes on to onTermsAccepted. Texts come from the
 * CEASmallTerms styleable, from setupViewTexts, or from the individual properties. Every
 * constructor registers the card as the checkbox listener, so setting onTermsAccepted at any time
 * is enough to receive changes.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaSmallTermsBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewClickListenerDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEASmallTermsCard : ConstraintLayout, CEACheckBox.CheckedListener {

    private var binding: CeaSmallTermsBinding =
        CeaSmallTermsBinding.inflate(LayoutInflater.from(context), this, true)

    var title: CharSequence? by TextViewDelegateWithCharSequence(binding.tvTitle)
    var terms: CharSequence? by TextViewDelegateWithCharSequence(binding.tvTerms)
    var linkTitle: CharSequence? by TextViewDelegateWithCharSequence(binding.tvLink)
    /**
     * Assigning a lambda makes the link TextView call it with itself when clicked.
     */
    var onLinkClicked: ((TextView) -> Unit) by ViewClickListenerDelegate(binding.tvLink)

    /**
     * Starts from whatever text the checkbox has after inflation; the setter stores the value and
     * copies it to the checkbox, keeping both equal.
     */
    var termsCheckBoxText: CharSequence = binding.checkbox.text
        set(value) {
            field = value
            binding.checkbox.text = value
        }

    /**
     * The default does nothing, so check changes made before a caller sets this are dropped.
     */
    var onTermsAccepted: ((Boolean) -> Unit) = {}

    /**
     * Only wires the checkbox listener here, because this path skips initView and reads no XML
     * texts.
     */
    constructor(context: Context) : super(context) {
        binding.checkbox.listener = this
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEASmallTerms) {
            title = getString(R.styleable.CEASmallTerms_title)
            terms = getString(R.styleable.CEASmallTerms_terms)
            linkTitle = getString(R.styleable.CEASmallTerms_link)
        }
        // Registered after the texts are read; without it onCheckedChanged would never run for
        // views built from XML.
        binding.checkbox.listener = this
    }

    /**
     * Each argument defaults to String.EMPTY, so any argument left out replaces that text rather
     * than keeping the current one.
     */
    fun setupViewTexts(
        title: CharSequence = String.EMPTY,
        terms: CharSequence = String.EMPTY,
        link: CharSequence = String.EMPTY
    ) {
        this.title = title
        this.terms = terms
        this.linkTitle = link
    }

    /**
     * Forwards the state unchanged; for example, ticking the box calls onTermsAccepted(true).
     */
    override fun onCheckedChanged(isChecked: Boolean) {
        onTermsAccepted(isChecked)
    }
}
