/*
 * Builds a themed button from an inflated layout that holds a text view and a progress bar. Its
 * look comes from one of sixteen type constants and its behaviour from one of three status
 * constants. Construction reads XML attributes into fields, then init inflates the binding and
 * applies the text, text size, type colors and drawables. setLayoutByType always ends by
 * reapplying the current status. The status decides enablement, whether text or spinner shows, and
 * screen locking, and the handler given to onClick runs only while the status is ACTIVE.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaButtonBinding
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.TEN_THOUSAND
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hideKeyboard
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.lockScreen
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.unlockScreen
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class CEAButton : ConstraintLayout {

    /**
     * Set by init; reading it before init has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CeaButtonBinding

    private var buttonType: Int = BLUE
    private var buttonText: String? = null
    /**
     * Read from XML as a plain integer and applied in sp; zero means the size from the layout is
     * kept.
     */
    private var desiredTextSize: Int = Int.ZERO
    /**
     * May hold any integer read from XML, not only the three status constants, because only
     * setStatus checks the value.
     */
    private var buttonStatus: Int = ACTIVE

    /**
     * Drawable resource ids; zero means no drawable on that side.
     */
    private var drawableStart: Int = Int.ZERO
    private var drawableEnd: Int = Int.ZERO
    /**
     * Time in milliseconds of the last click that passed the debounce check; starting at zero lets
     * the first click through.
     */
    private var lastTimeButtonClicked: Long = Long.ZERO

    /**
     * Without attributes the field defaults apply: BLUE, ACTIVE, no text and no drawables.
     */
    constructor(context: Context) : super(context) {
        init()
    }
    /**
     * The attribute fields must be filled before init, because init reads them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) { initView(attrs) }

    /**
     * Order matters: binding must exist before the styling steps, and setLayoutByType applies the
     * current status after the colors.
     */
    private fun init() {
        binding = CeaButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvButtonText.text = buttonText
        // Example: textSize 18 in XML gives 18sp, while zero leaves the layout's own size.
        if (desiredTextSize != Int.ZERO) binding.tvButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, desiredTextSize.toFloat())
        setLayoutByType(buttonType)
        setupDrawable()
    }

    /**
     * Changes only the shown text; the buttonText field read by init is left as it was.
     */
    fun buttonText(buttonText: String) { binding.tvButtonText.text = buttonText }

    /**
     * Padding is in pixels and is applied to start and end only, keeping the current top and
     * bottom padding.
     */
    fun setButtonStartEndPadding(startEndPadding: Int) {
        binding.clButton.setPadding(startEndPadding, binding.clButton.paddingTop, startEndPadding, binding.clButton.paddingBottom)
    }

    /**
     * False for DISABLED, for LOADING and for any unknown value read from XML.
     */
    fun isActive() = buttonStatus == ACTIVE

    /**
     * Rejects any value other than the three status constants, then applies the layout for the new
     * status at once.
     */
    fun setStatus(status: Int) {
        if (listOf(ACTIVE, DISABLED, LOADING).contains(status)) {
            buttonStatus = status
            setStatusLayout()
        } else {
            throw IllegalArgumentException("Using wrong constant here!")
        }
    }

    fun activate() = setStatus(ACTIVE)

    /**
     * Maps true to ACTIVE and false to DISABLED, so calling it on a LOADING button ends the
     * loading state either way.
     */
    override fun setEnabled(enabled: Boolean) = setStatus(if (enabled) ACTIVE else DISABLED)

    /**
     * The height is in pixels; requestLayout is what makes the new height take effect.
     */
    fun setButtonHeight(dimen: Int) {
        binding.clButton.layoutParams.height = dimen
        binding.clButton.requestLayout()
    }

    /**
     * A null id clears the start drawable; the end drawable is reapplied unchanged.
     */
    fun buttonDrawableStart(@DrawableRes integer: Int?) {
        this.drawableStart = integer ?: Int.ZERO
        setupDrawable()
    }

    fun buttonDrawableEnd(@DrawableRes integer: Int?) {
        this.drawableEnd = integer ?: Int.ZERO
        setupDrawable()
    }

    /**
     * Each call replaces the previous handler, because it uses setOnClickListener on the whole
     * view, and clicks are ignored unless the status is ACTIVE. With debounce, debounceTimer is in
     * milliseconds and only accepted clicks reset the timestamp: with 500, a click at 1000 runs,
     * one at 1300 (300 later) is dropped, and one at 1600 (600 later) runs. The timestamp is
     * shared across all onClick calls.
     */
    fun onClick(showLoading: Boolean = false, withDebounce: Boolean = false, debounceTimer: Int = Int.TEN_THOUSAND, listener: (View) -> Unit) {
        this.setOnClickListener {
            if (buttonStatus == ACTIVE) {
                if (withDebounce) {
                    if ((System.currentTimeMillis() - lastTimeButtonClicked) >= debounceTimer) {
                        lastTimeButtonClicked = System.currentTimeMillis()
                        runOnClick(showLoading, listener, it)
                    }
                } else runOnClick(showLoading, listener, it)
            }
        }
    }

    /**
     * With showLoading the status turns LOADING before the listener runs, so later taps are
     * dropped until the caller sets the status again, for example with activate, which also
     * unlocks the screen.
     */
    private fun runOnClick(showLoading: Boolean, listener: (View) -> Unit, view: View) {
        context.hideKeyboard()
        if (showLoading) setStatus(LOADING)
        listener(view)
    }

    /**
     * Attributes missing from XML keep the default values passed here.
     */
    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEAButton) {
            buttonType = getInt(R.styleable.CEAButton_buttonType, BLUE)
            buttonStatus = getInt(R.styleable.CEAButton_buttonStatus, ACTIVE)
            buttonText = getString(R.styleable.CEAButton_buttonText)
            drawableStart = getResourceId(R.styleable.CEAButton_buttonDrawableStart, Int.ZERO)
            drawableEnd = getResourceId(R.styleable.CEAButton_buttonDrawableEnd, Int.ZERO)
            desiredTextSize = getInt(R.styleable.CEAButton_textSize, Int.ZERO)
        }
        init()
    }

    /**
     * Only the inner views change; the outer view's own enabled flag is not touched.
     */
    private fun enableElements(isEnable: Boolean) {
        binding.clButton.isEnabled = isEnable
        binding.tvButtonText.isEnabled = isEnable
    }

    private fun setActiveLayout() {
        context.unlockScreen()
        enableElements(true)
        hideLoading()
    }

    private fun setDisabledLayout() {
        context.unlockScreen()
        enableElements(false)
        hideLoading()
    }

    /**
     * LOADING keeps the inner views enabled and is the only status that locks the screen; the
     * spinner takes the place of the text.
     */
    private fun setLoadingLayout() {
        context.lockScreen()
        enableElements(true)
        showLoading()
    }

    /**
     * A value outside the three constants, which can only come from the XML attribute, gets the
     * disabled look while buttonStatus keeps that value.
     */
    private fun setStatusLayout() {
        when (buttonStatus) {
            ACTIVE -> setActiveLayout()
            DISABLED -> setDisabledLayout()
            LOADING -> setLoadingLayout()
            else -> setDisabledLayout()
        }
    }

    /**
     * A zero id means no drawable on that side; both sides are set together, so a start and an
     * end drawable show at once.
     */
    private fun setupDrawable() {
        binding.tvButtonText.setCompoundDrawablesWithIntrinsicBounds(drawableStart, Int.ZERO, drawableEnd, Int.ZERO)
    }

    /**
     * Background, spinner drawable and text color list are set in one step, so a type change
     * always updates all three together.
     */
    private fun setupLayout(@DrawableRes backgroundId: Int, @DrawableRes loadingDrawableId: Int, colorStateListId: Int) {
        binding.clButton.setBackgroundResource(backgroundId)
        binding.pbButtonLoading.indeterminateDrawable = ContextCompat.getDrawable(context, loadingDrawableId)
        binding.tvButtonText.setTextColor(ContextCompat.getColorStateList(context, colorStateListId))
    }

    /**
     * An unknown type matches no branch and leaves the current colors in place, but the status
     * layout is reapplied in every case.
     */
    fun setLayoutByType(buttonType: Int) {
        when (buttonType) {
            BLUE -> setupLayout(R.drawable.bg_button_outline_blue, R.drawable.bg_loading_blue, R.color.state_color_blue)
            PINK -> setupLayout(R.drawable.bg_button_outline_pink, R.drawable.bg_loading_pink, R.color.state_color_pink)
            WHITE -> setupLayout(R.drawable.bg_button_outline_white, R.drawable.bg_loading_white, R.color.state_color_white)
            RED -> setupLayout(R.drawable.bg_button_outline_red, R.drawable.bg_loading_red, R.color.state_color_red)
            BLACK -> setupLayout(R.drawable.bg_button_outline_black, R.drawable.bg_loading_black, R.color.state_color_black)
            // Filled types pair with a white spinner, except FILLED_WHITE, which uses the black
            // one.
            FILLED_BLUE -> setupLayout(R.drawable.bg_button_filled_blue, R.drawable.bg_loading_white, R.color.state_color_white_filled)
            FILLED_PINK -> setupLayout(R.drawable.bg_button_filled_pink, R.drawable.bg_loading_white, R.color.state_color_white_filled)
            FILLED_WHITE -> setupLayout(R.drawable.bg_button_filled_white, R.drawable.bg_loading_black, R.color.state_color_black)
            FILLED_RED -> setupLayout(R.drawable.bg_button_filled_red, R.drawable.bg_loading_white, R.color.state_color_white_filled)
            FILLED_BLACK -> setupLayout(R.drawable.bg_button_filled_black, R.drawable.bg_loading_white, R.color.state_color_white_filled)
            // Borderless types pass a transparent color as the background resource.
            BORDERLESS_BLUE -> setupLayout(R.color.transparent, R.drawable.bg_loading_blue, R.color.state_color_blue)
            BORDERLESS_LINK_BLUE -> setupLayout(R.color.transparent, R.drawable.bg_loading_link_blue, R.color.state_color_link_blue)
            BORDERLESS_PINK -> setupLayout(R.color.transparent, R.drawable.bg_loading_pink, R.color.state_color_pink)
            BORDERLESS_WHITE -> setupLayout(R.color.transparent, R.drawable.bg_loading_white, R.color.state_color_white)
            BORDERLESS_RED -> setupLayout(R.color.transparent, R.drawable.bg_loading_red, R.color.state_color_red)
            BORDERLESS_BLACK -> setupLayout(R.color.transparent, R.drawable.bg_loading_black, R.color.state_color_black)
        }
        setStatusLayout()
    }

    private fun hideLoading() {
        binding.tvButtonText.visibility = VISIBLE
        binding.pbButtonLoading.visibility = GONE
    }

    private fun showLoading() {
        binding.tvButtonText.visibility = GONE
        binding.pbButtonLoading.visibility = VISIBLE
    }

    companion object {
        // TYPES RANGE 0
        const val BLUE = 0
        const val PINK = 1
        const val WHITE = 2
        const val RED = 3
        const val BLACK = 4

        // FILLED TYPES RANGE 5
        const val FILLED_BLUE = 5
        const val FILLED_PINK = 6
        const val FILLED_WHITE = 7
        const val FILLED_RED = 8
        const val FILLED_BLACK = 9

        // BORDERLESS TYPES RANGE 10
        const val BORDERLESS_BLUE = 10
        const val BORDERLESS_LINK_BLUE = 11
        const val BORDERLESS_PINK = 12
        const val BORDERLESS_WHITE = 13
        const val BORDERLESS_RED = 14
        const val BORDERLESS_BLACK = 15

        // BUTTON STATUS RANGE 11
        const val ACTIVE = 11
        const val DISABLED = 12
        const val LOADING = 13

        /**
         * Source retention means these annotations serve compile-time checks only and are not kept
         * at run time.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(BLUE, PINK, WHITE, RED, BLACK, FILLED_BLUE, FILLED_PINK, FILLED_WHITE, FILLED_RED, FILLED_BLACK, BORDERLESS_BLUE, BORDERLESS_LINK_BLUE, BORDERLESS_PINK, BORDERLESS_WHITE, BORDERLESS_RED, BORDERLESS_BLACK)
        annotation class ButtonType

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(ACTIVE, DISABLED, LOADING)
        annotation class ButtonStatus
    }
}
