/*
 * Shows a help item either as a single bold heading or as a title with a body below it, and
 * connects taps to the entity's listener. Each text property goes through one private setup, which
 * hides a view whose text is empty and enables link handling. The public setup(entity) picks the
 * layout from whether the entity has a value. It then, by ClickableMode, attaches click listeners
 * or a clickable span in the body. Views built from XML take title and body from the CEALabelValue
 * attributes.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaDarkLabelLightValueBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ClickableMode
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.HelpItemTextHelperEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewClickListenerDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.MultiSpanAuxiliary
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orEmpty
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setClickableSpan
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setMatchParent

class CEANewHelpItemText : ConstraintLayout {

    /**
     * Declared first because the click delegates below take its views, and property initializers
     * run before any constructor body, so initView and setup always find the binding ready.
     */
    private var binding = CeaDarkLabelLightValueBinding.inflate(LayoutInflater.from(context), this, true)

    private var titleClickListener: (TextView) -> Unit by ViewClickListenerDelegate(binding.tvTitle)
    private var bodyClickListener: (TextView) -> Unit by ViewClickListenerDelegate(binding.tvValue)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    constructor(context: Context, entity: HelpItemTextHelperEntity) : super(context) {
        setup(entity)
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEALabelValue) {
            title = getString(R.styleable.CEALabelValue_title)
            value = getString(R.styleable.CEALabelValue_body)
        }
    }

    /**
     * Empty text sets GONE so the view takes no space; LinkMovementMethod lets clickable spans in
     * the text, such as the one added for ClickableMode.SUBTITLE, react to taps.
     */
    private fun setup(
        view: TextView,
        newText: CharSequence? = null
    ) = view.apply {
        val continueText = newText.orEmpty()
        text = newText
        visibility = if (continueText.isEmpty()) View.GONE else View.VISIBLE
        movementMethod = LinkMovementMethod.getInstance()
    }

    var boldTitle: CharSequence?
        get() = binding.tvBoldTitle.text
        set(value) {
            setup(binding.tvBoldTitle, value)
        }

    var title: CharSequence?
        get() = binding.tvTitle.text
        set(value) {
            setup(binding.tvTitle, value)
        }

    var value: CharSequence?
        get() = binding.tvValue.text
        set(value) {
            setup(binding.tvValue, value)
        }

    // region constraints

    fun setMatchParentInternal() {
        setMatchParent(
            binding.tvTitle,
            binding.tvValue
        )
    }

    // endregion

    // region ===== SETUP =====

    fun setup(
        entity: HelpItemTextHelperEntity
    ) {
        // An entity without a value shows only the bold heading, for example title "FAQ" with a
        // null value; with value "Read more" it shows the title and body and hides the bold
        // heading.
        if (entity.value.isNullOrEmpty()) {
            title = null
            value = null
            boldTitle = entity.title
        } else {
            title = entity.title
            value = entity.value.getSpannableText()
            boldTitle = null
        }

        when(entity.clickableMode) {
            ClickableMode.TITLE -> {
                titleClickListener = {
                    entity.listener(entity.target)
                }
            }
            ClickableMode.SUBTITLE -> {
                // When the clickable text is the title and is absent from the body, setup reruns
                // as TITLE, for example title "Help", body "Call us" and clickableText "Help". The
                // copy changes the mode, so this recurses only once.
                if(entity.clickableText == title && value?.contains(entity.clickableText.orEmpty()) == false) {
                    setup(entity.copy(clickableMode = ClickableMode.TITLE))
                } else if (!entity.clickableText.isNullOrEmpty()) {
                    // Assigning through value reruns the private setup on tvValue, so visibility
                    // and link handling apply to the spanned text; a null or empty clickableText
                    // leaves the body unchanged.
                    value = value?.setClickableSpan(
                        MultiSpanAuxiliary(
                        clickableText = entity.clickableText ?: "",
                        spanType = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        textColor = context.getColorCompat(R.color.primary_100),
                        onClick = {
                            entity.listener(entity.target)
                        }
                    ))?.let {
                        SpannableString(it)
                    }
                }
            }
            ClickableMode.ALL -> {
                titleClickListener = {
                    entity.listener(entity.target)
                }
                // Both views call the same listener with the same target.
                bodyClickListener = {
                    entity.listener(entity.target)
                }
            }
            else -> {}
        }
    }

    // endregion
}
