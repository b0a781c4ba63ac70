/*
 * Selectable row with a title, a monthly value and a subtitle beside a radio button, built either
 * from XML or from a CEABigTextRadioButtonSetupEntity. setupWithEntity fills the texts and bolds
 * the money inside a monthly phrase. It also wires a root click, and the radio becoming checked,
 * to report this row's position to the PositionClickedListener. Only the programmatic constructor
 * assigns that listener, so rows built from XML report no selection.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaBigTextRadioButtonBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.RadioButtonDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setSpecificSentenceTextAsBold

class CEABigTextRadioButton : ConstraintLayout {

    //#region Properties
    var setupEntity: CEABigTextRadioButtonSetupEntity? = null
        /**
         * Only setupWithEntity assigns this, so it stays null for rows built from XML until that
         * method is called.
         */
        private set

    private var binding = CeaBigTextRadioButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var title: CharSequence? by TextViewDelegateWithCharSequence(binding.tvTitle)
    var value: CharSequence? by TextViewDelegateWithCharSequence(binding.tvValue)
    var text: CharSequence? by TextViewDelegateWithCharSequence(binding.tvSubtitle)
    var isChecked by RadioButtonDelegate(binding.rbSelection)

    var clickListener: PositionClickedListener? = null
        private set
    /**
     * The constructor assigns this after setupWithEntity. The handlers read it when an event
     * fires, not when they are registered, so the later assignment still reaches them. It may be
     * null and is passed on unchanged.
     */
    var position: Int? = null
        private set
    //#endregion

    //#region Constructors
    constructor(
        context: Context,
        entity: CEABigTextRadioButtonSetupEntity,
        position: Int?,
        listener: PositionClickedListener
    ) : super(context) {
        clickListener = listener
        setupWithEntity(entity)
        this.position = position
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }
    //#endregion

    //#region Private methods
    private fun initView(attrs: AttributeSet?) {
        // The title attribute of the CEARadioButton styleable is stored in text, which tvSubtitle
        // shows, not in title.
        context.getStyledAttributes(attrs, R.styleable.CEARadioButton) {
            text = getString(R.styleable.CEARadioButton_title)
        }
    }
    //#endregion

    //#region Public methods
    fun setRadioButtonSelectedColor(whichColor: RadioButtonColor) {
        binding.rbSelection.setButtonDrawable(whichColor.button)
    }

    fun setupWithEntity(entity: CEABigTextRadioButtonSetupEntity) {
        binding.run {
            setupEntity = entity
            text = entity.description
            title = entity.title
            // The same formatted money string is embedded in the monthly_value phrase and then
            // used as the substring to bold. The bolding therefore depends on that exact text
            // appearing inside the phrase.
            val moneyValue = context.getString(R.string.money_value, entity.value)
            value = context
                .getString(R.string.monthly_value, moneyValue)
                .setSpecificSentenceTextAsBold(moneyValue)
            // Each setup call replaces, rather than adds to, the listeners set on rbSelection and
            // root.
            rbSelection.setOnCheckedChangeListener(this@CEABigTextRadioButton::handleRadioCheckedChanged)
            root.setOnClickListener(this@CEABigTextRadioButton::handleRootClick)
            // Every setup resets the button to the pink drawable, overriding any earlier
            // setRadioButtonSelectedColor call.
            setRadioButtonSelectedColor(RadioButtonColor.PINK)
        }
    }

    private fun handleRootClick(view: View) {
        binding.run {
            clickListener?.setSelectedPosition(position)
        }
    }

    private fun handleRadioCheckedChanged(compoundButton: CompoundButton, on: Boolean) {
        binding.rbSelection.run {
            // CompoundButton fires on any checked-state change, including programmatic ones, but
            // unchecking reports nothing here. A root click reports the same position without
            // checking the radio itself.
            if (on) {
                clickListener?.setSelectedPosition(position)
            }
        }
    }
    //#endregion

    //#region Auxiliary class
    data class CEABigTextRadioButtonSetupEntity(
        val title: CharSequence = String.EMPTY,
        val value: CharSequence = String.EMPTY,
        val description: CharSequence = String.EMPTY
    )


    enum class RadioButtonColor(@ColorRes val button: Int) {
        PINK(R.drawable.radio_button_selector_pink),
        BLUE(R.drawable.radio_button_selector)
    }
    //#endregion
}
