/*
 * Shows an empty or error panel made of a title, a body, an icon and a try-again button, each
 * exposed as a property whose delegate is bound to one inflated view. XML attributes fill the
 * panel once at construction, falling back to the error texts, the error icon and a visible
 * button. Afterwards, setErrorState and setEmptyState switch between the two presets at runtime,
 * while onClick and setButtonActive drive the button.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaEmptyErrorStateBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEAEmptyErrorState : ConstraintLayout {
    /**
     * The binding is inflated and attached to this layout in its initializer, ahead of the
     * delegates below, because each delegate is built around one of its views. Property
     * initializers run before any constructor body, so initView can already use them.
     */
    private var binding: CeaEmptyErrorStateBinding =
        CeaEmptyErrorStateBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? by TextViewDelegate(binding.tvTitle)
    var body: String? by TextViewDelegate(binding.tvBody)
    var icon: Drawable? by ImageViewDelegate(binding.ivIcon)
    var showButton: Boolean by ViewVisibilityDelegate(binding.btTryAgain)

    /**
     * This constructor skips initView, so no attribute fallbacks are applied; the panel keeps its
     * layout content until a setter or preset is called.
     */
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
        context.getStyledAttributes(attrs, R.styleable.CEAEmptyErrorState) {
            title = getString(R.styleable.CEAEmptyErrorState_title) ?: context.getString(R.string.error_title)
            body = getString(R.styleable.CEAEmptyErrorState_body) ?: context.getString(R.string.error_body)
            // An absent icon attribute resolves to R.drawable.ic_error, so an icon is set even
            // when the XML gives none.
            icon = context.getDrawableCompat(
                getResourceId(
                    R.styleable.CEAEmptyErrorState_icon,
                    R.drawable.ic_error
                )
            )
            showButton = getBoolean(R.styleable.CEAEmptyErrorState_showButton, true)
        }
    }

    fun onClick(showLoading: Boolean = false, listener: (View) -> Unit) {
        binding.btTryAgain.onClick(showLoading) {
            listener.invoke(it)
        }
    }

    fun setErrorState() {
        this.title = context.getString(R.string.error_title)
        this.body = context.getString(R.string.error_body)
        this.showButton = true
        this.icon = context.getDrawableCompat(R.drawable.ic_error)
    }

    fun setButtonActive() {
        binding.btTryAgain.setStatus(CEAButton.ACTIVE)
    }

    /**
     * Unlike setErrorState, this preset hides the button and uses the list icon, and its title and
     * body come from the caller.
     */
    fun setEmptyState(title: String, body: String) {
        this.title = title
        this.body = body
        this.showButton = false
        this.icon = context.getDrawableCompat(R.drawable.ic_list)
    }
}
