package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaHeaderBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDrawableStartDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewBackgroundDrawableDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

/**
 * Base header that use the CEA Pay design
 */
class CEAHeader : ConstraintLayout {

    /**
     * Variable used to inflate the layout
     */
    private val binding = CeaHeaderBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Property used to get a [CEAPayActionBar] component instances
     */
    val toolbar: CEAPayActionBar get() = binding.abHeaderActionBar

    /**
     * Property used to delegate a visibility control to [toolbar] attribute
     */
    var isBackVisible:Boolean by ViewVisibilityDelegate(toolbar)

    /**
     * Property used to delegate a text control to [android.widget.TextView] component
     */
    var title: CharSequence? by TextViewDelegateWithCharSequence(binding.tvTitle)

    /**
     * Property used to delegate a text control to [br.com.pelnenia.blackjack.ceapay.databinding.CeaHeaderBinding] component
     */
    var label: CharSequence? by TextViewDelegateWithCharSequence(binding.tvLabel)

    /**
     * Property used to delegate a text color control to [br.com.pelnenia.blackjack.ceapay.databinding.CeaHeaderBinding] component
     */
    var labelColor: Int? by TextViewColorDelegate(binding.tvLabel)

    /**
     * Property used to delegate a background control to [br.com.pelnenia.blackjack.ceapay.databinding.CeaHeaderBinding] component
     */
    var labelBackground by ViewBackgroundDrawableDelegate(binding.tvLabel)

    /**
     * Property used to delegate an image source control to [br.com.pelnenia.blackjack.ceapay.databinding.CeaHeaderBinding] component
     */
    var backgroundImage by ImageViewDelegate(binding.ivHeaderBackground)

    /**
     * Property used to delegate an image source control to [br.com.pelnenia.blackjack.ceapay.databinding.CeaHeaderBinding] component
     */
    var labelDrawable by TextViewDrawableStartDelegate(binding.tvLabel)


    /**
     * Main constructor used to create an instance of [CEAHeader]
     */
    constructor(context: Context) : super(context)

    /**
     * Secondary constructor used to create an instance of [CEAHeader] that receives
     * attributes as parameter
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // The one-argument constructor skips initView, so no label state is applied. The label
        // keeps the layout's background, color and icon until setState is called.
        initView(attrs)
    }

    /**
     * Secondary constructor used to create an instance of [CEAHeader] that receives
     * attributes and def style as parameters
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    /**
     * Init view component's attributes if they have been added to a layout file
     */
    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEAHeader) {
            title = it.getString(R.styleable.CEAHeader_title)
            label = it.getString(R.styleable.CEAHeader_label_text)
            backgroundImage = it.getDrawable(R.styleable.CEAHeader_backgroundImage)
            toolbar.apply {
                // The back button is shown by default. The home menu icon appears only when
                // showHome is true.
                isBackVisible = it.getBoolean(R.styleable.CEAHeader_showBack, true)
                menu = if (it.getBoolean(R.styleable.CEAHeader_showHome, false))
                        context.getDrawableCompat(R.drawable.ic_home) else null
                // This hides the whole toolbar, not just the back button.
                isVisible = it.getBoolean(R.styleable.CEAHeader_shouldShowToolbar, true)
                hasCEAImage = false
            }

            // setState runs last and sets the label icon, tint, text color and background. It uses
            // STATE_ACTIVE when label_state is absent.
            setState(it.getInt(R.styleable.CEAHeader_label_state, STATE_ACTIVE))
        }
    }

    /**
     * Function used to set the back click listener
     * @param lst function to listen the back click
     */
    fun setBackListener(lst:(image:ImageView) -> Unit){
        // The listener is passed straight to the toolbar, which decides when it fires.
        toolbar.onBackListener = lst
    }

    /**
     * Set or receive the label drawable tint
     */
    var labelDrawableTint: Int
        get() = binding.tvLabel.compoundDrawableTintList!!.defaultColor
        set(value) {
            binding.tvLabel.compoundDrawableTintList =
                ColorStateList.valueOf(ResourcesCompat.getColor(resources, value, null))
            binding.tvLabel.compoundDrawables.filterNotNull().forEach {
                // Drawables already on the label are tinted with SRC_ATOP, and drawables set afterwards
                // take the label's tint list. The value is a color resource id, resolved here with no theme.
                it.setTintMode(PorterDuff.Mode.SRC_ATOP)
                it.setTint(ResourcesCompat.getColor(resources, value, null))
            }
        }

    /**
     * type of state that we set in the layout [STATE_ACTIVE, STATE_REQUESTED, STATE_CANCELLED]
     */
    fun setState(state: Int) {
        val labelBackgroundTintAndDrawable = getLabelBackgroundTintAndDrawable(
            state
        )
        // The drawable must be set before the tint. Otherwise the tint would land on the previous
        // icon.
        this.labelDrawable = labelBackgroundTintAndDrawable.drawableStart
        this.labelDrawableTint = labelBackgroundTintAndDrawable.fontColorAndTint
        // The same color resource feeds both the icon tint and the text color, so they always
        // match.
        this.labelColor = labelBackgroundTintAndDrawable.fontColorAndTint
        this.labelBackground = labelBackgroundTintAndDrawable.backgroundDrawable
    }

    /**
     * Return the drawable tint according to the state
     */
    private fun getLabelBackgroundTintAndDrawable(state: Int): BackgroundTintAndDrawable =
        when (state) {
            // State values other than the three constants fall through to the neutral style: a
            // light background, dark text and the check icon.
            STATE_ACTIVE -> BackgroundTintAndDrawable(
                R.drawable.bg_card_neutral_active,
                R.color.positive_green,
                R.drawable.ic_check_transparent
            )
            STATE_REQUESTED -> BackgroundTintAndDrawable(
                R.drawable.bg_card_neutral_requested,
                R.color.processing_yellow,
                R.drawable.ic_clock
            )
            STATE_CANCELLED -> BackgroundTintAndDrawable(
                R.drawable.bg_card_neutral_cancelled,
                R.color.negative_red,
                R.drawable.ic_denied
            )
            else -> BackgroundTintAndDrawable(
                R.drawable.bg_card_neutral_light,
                R.color.dark,
                R.drawable.ic_check_transparent
            )
        }

    /**
     * All three fields are resource ids. Two are drawables and one is a color, and
     * fontColorAndTint is used for both text and icon.
     */
    data class BackgroundTintAndDrawable(
        val backgroundDrawable: Int,
        val fontColorAndTint: Int,
        val drawableStart: Int
    )

    /**
     * These values are the integers read from label_state and passed unchanged to setState. A
     * layout value outside them gets the neutral style.
     */
    companion object {

        /**
         * Image label that represents Active
         */
        const val STATE_ACTIVE = 0

        /**
         * Image label that represents Requested
         */
        const val STATE_REQUESTED = 1

        /**
         * Image label that represents Cancelled
         */
        const val STATE_CANCELLED = 2

    }
}
