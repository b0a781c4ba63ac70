/*
 * Builds an error card that holds a title, a body, a reload button and a loader, inflated into
 * this layout when the view is created. Constructors that receive XML attributes fill the texts
 * from those attributes, fall back to string resources, and link the loader's visibility to the
 * other views. Callers then attach a reload handler and call showLoader to switch between the
 * loading look and the error look.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaColoredErrorStateBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewBackgroundColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.flipInvisibilityAgainst
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEAColoredErrorState : ConstraintLayout {

    /**
     * Inflated as a property initializer, so it exists before any constructor body runs and before
     * the delegates below bind to its views.
     */
    private var binding = CeaColoredErrorStateBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var title: String? by TextViewDelegate(binding.tvTitle)

    var body: String? by TextViewDelegate(binding.tvBody)

    /**
     * Writes go straight to the root's background, and showLoader later replaces whatever color
     * was set here.
     */
    var cardColor: Int by ViewBackgroundColorDelegate(binding.root)

    /**
     * Skips initView, so a view built in code gets no default texts and no loader visibility
     * listener.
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
        // Each attribute missing from XML falls back to its string resource, so title, body and
        // button text are never left null here.
        context.getStyledAttributes(
            attrs,
            R.styleable.CEAColoredErrorState
        ) { typedArray ->
            title =
                typedArray.getString(R.styleable.CEAColoredErrorState_title)
                    ?: context.getString(R.string.error_state_title)
            body =
                typedArray.getString(R.styleable.CEAColoredErrorState_body)
                    ?: context.getString(R.string.error_state_body)
            setBtReloadText(
                typedArray.getString(R.styleable.CEAColoredErrorState_btReloadText)
                    ?: context.getString(R.string.error_state_update)
            )
        }

        with(binding) {
            // Hide the texts and the reload button while the loader is shown, and vice versa
            loader.setOnVisibilityChangedListener {
                loader.flipInvisibilityAgainst(btReload, tvBody, tvTitle)
            }
        }
    }

    /**
     * Each call hands a new listener and the showLoading flag to the reload button's own onClick.
     */
    fun onBtReloadClick(showLoading: Boolean = false, listener: (View) -> Unit){
        binding.btReload.onClick(
            showLoading = showLoading,
            listener = listener
        )
    }

    fun setBtReloadText(text: String){
        binding.btReload.buttonText(text)
    }

    fun showLoader(showLoader: Boolean) {
        // When built from XML, changing this visibility fires the listener from initView, which
        // swaps the texts and button against the loader.
        binding.loader.isVisible = showLoader
        // Uses light while loading and negative_lighter otherwise, which overwrites any earlier
        // cardColor.
        binding.root.setCardBackgroundColor(
            context.getColorCompat(if (showLoader) R.color.light else R.color.negative_lighter)
        )
    }
}
