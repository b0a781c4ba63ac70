/*
 * Custom toggle button for gamification missions. It reads its initial checked state, label and
 * data value from XML attributes, inflates its layout, and swaps background drawables to show
 * whether it is checked. Each tap first lets an attached GenericMissionPresenter disable the
 * buttons, forwards the ACTION_OTHER data value to the presenter, and then flips the checked
 * state. Every state change goes through changeStatus, so the drawables always match the checked
 * flag.
 */
package com.cysario.appcea.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.GenericMissionPresenter

class CAGamificationButton @JvmOverloads constructor(context: Context, var mAttrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, mAttrs, defStyleAttr) {

    private lateinit var textView: TextView
    private lateinit var main: LinearLayout
    private var presenter: GenericMissionPresenter? = null
    private var checked = false
    private var textValue: String?
    private var dataValue: String?

    init {
        val array = context.obtainStyledAttributes(mAttrs, R.styleable.CAGamificationButton, 0, 0)
        checked = array.getBoolean(R.styleable.CAGamificationButton_selected, false)
        textValue = array.getString(R.styleable.CAGamificationButton_textValue)
        dataValue = array.getString(R.styleable.CAGamificationButton_dataValue)
        // The TypedArray is recycled once read and must not be used after this.
        array.recycle()

        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.component_gamification_button, this, true)

        textView = findViewById(R.id.tv_text)
        main = findViewById(R.id.layoutMain)

        setOnClickListener { click() }
        // Both the container and the label route taps to click, so tapping the label also toggles
        // the button.
        textView.setOnClickListener { click() }
        textValue?.let { setTextValue(it) }
        dataValue?.let { setDataValue(it) }

        // Applies the drawables for the initial checked attribute, which is false when absent.
        changeStatus()
    }


    /**
     * With no presenter attached, a tap only toggles the checked state.
     */
    private fun click() {
        presenter?.disableButtons()

        if ( getDataValue() == "ACTION_OTHER" ) presenter?.otherClick()

        if( checked ) {
            unCheck()
        } else {
            check()
        }
    }

    fun addPresenter(presenter: GenericMissionPresenter) {
        this.presenter = presenter
    }

    fun getDataValue() = dataValue

    fun getTextValue() = textValue

    fun changeStatus() {
        if (checked) {
            main.setBackgroundResource(R.drawable.bg_gamification_button_fill)
            textView.setBackgroundResource(R.drawable.bg_gamification_button_tv_enable)
        } else {
            main.setBackgroundResource(R.drawable.bg_gamification_button_disable)
            textView.setBackgroundResource(R.drawable.bg_gamification_button_tv_disable)
        }
    }

    fun check() {
        checked = true
        changeStatus()
    }

    fun isChecked() = checked

    fun setChecked(value: Boolean) {
        checked = value
        changeStatus()
    }

    fun setDataValue(value: String?) {
        dataValue = value
        // The data value is mirrored into the text view's tag.
        textView.tag = value
    }

    fun setTextValue(text: String?) {
        textValue = text
        textView.text = text
    }

    fun unCheck() {
        checked = false
        changeStatus()
    }

}
