/*
 * Shows an error message with a title, a body, a primary button, an optional second button and a
 * loader, and lets the caller recolour the texts and relabel or restyle the buttons. Text, colour
 * and visibility properties go through delegates bound to the inflated views, and XML attributes
 * supply the labels with string-resource fallbacks at construction. Calling showLoader changes the
 * loader's visibility, and the listener registered in initView then swaps the title, body and
 * buttons against it.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaErrorStateBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.flipInvisibilityAgainst
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEAErrorState : ConstraintLayout {
    private var binding: CeaErrorStateBinding =
        CeaErrorStateBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? by TextViewDelegate(binding.tvTitle)
    var body: String? by TextViewDelegate(binding.tvBody)
    var showSecondBt: Boolean by ViewVisibilityDelegate(binding.btSecond)
    var titleColor: Int? by TextViewColorDelegate(binding.tvTitle)
    var bodyColor: Int? by TextViewColorDelegate(binding.tvBody)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEAErrorState) {
            title = getString(R.styleable.CEAErrorState_title) ?: context.getString(R.string.error_state_title)
            body = getString(R.styleable.CEAErrorState_body) ?: context.getString(R.string.error_state_body)

            setFirstBtText(
                getString(R.styleable.CEAErrorState_firstBtText)
                    ?: context.getString(R.string.error_state_update)
            )

            setSecondBtText(
                getString(R.styleable.CEAErrorState_secondBtText)
                    ?: context.getString(R.string.error_state_exit)
            )

            // The second button is hidden unless the attribute asks for it.
            showSecondBt = getBoolean(R.styleable.CEAErrorState_showSecondBt, false)
        }

        // Content and buttons swap visibility with the loader
        binding.loader.setOnVisibilityChangedListener {
            binding.loader.flipInvisibilityAgainst(binding.btFirst, binding.tvBody, binding.tvTitle)

            // The second button joins the swap only while showSecondBt is true at the moment the
            // loader changes, so a button meant to stay hidden is left out.
            if (showSecondBt) {
                binding.loader.flipInvisibilityAgainst(binding.btSecond)
            }
        }
    }


    fun onFirstBtClick(showLoading: Boolean = false, listener: (View) -> Unit) {
        binding.btFirst.onClick(showLoading) {
            listener.invoke(it)
        }
    }

    fun onSecondBtClick(showLoading: Boolean = false, listener: (View) -> Unit) {
        binding.btSecond.onClick(showLoading) {
            listener.invoke(it)
        }
    }

    fun showLoader(showLoader: Boolean) {
        // The loader uses GONE rather than INVISIBLE when hidden. Either way, the visibility
        // change is what triggers the swap set up in initView.
        binding.loader.visibility = if (showLoader) View.VISIBLE else View.GONE
    }


    /**
     * This takes a colour resource id, not a colour value, and writes it to both text delegates.
     * Called with no argument, title and body both get R.color.dark.
     */
    fun changeColorsTo(@ColorRes color: Int = R.color.dark) {
        this.titleColor = color
        this.bodyColor = color
    }

    /**
     * Calls activate on both buttons, whether or not the second one is shown.
     */
    fun resetButtons() {
        binding.btFirst.activate()
        binding.btSecond.activate()
    }

    fun setFirstBtText(text: String) {
        binding.btFirst.buttonText(text)
    }

    /**
     * Forwards buttonType unchanged to the first button's setLayoutByType.
     */
    fun setFirstButtonColor(buttonType: Int) {
        binding.btFirst.setLayoutByType(buttonType)
    }

    fun setSecondBtText(text: String) {
        binding.btSecond.buttonText(text)
    }
}
