/*
 * Text input for gamification forms that wraps a single EditText inflated from a layout. The init
 * block tints the field and sets it to capitalized text input. Callers then change the hint,
 * value, mask and maximum length through setters that act directly on editText. Setting a
 * non-empty mask switches the field to phone input, and setMaxSize installs a length filter.
 */
package com.cysario.appcea.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout

import com.cysario.appcea.R
import com.cysario.appcea.refactoring.platform.extension.setMask as setMaskExt

import ela.cea.app.common.util.extension.empty

class CAGamificationEditText : LinearLayout {
    var isRequire = true
    lateinit var editText: EditText
    var isAutoValidade = true
    var type = ""
    var isValid = true
        private set
    /**
     * This default is only recorded; no length filter exists until setMaxSize runs, so getMaxSize
     * can report 50 while input is unlimited.
     */
    var size = 50
    private var mask: String? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors delegate here. The init block runs after super returns, so editText
     * exists before any caller uses the view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,attrs,defStyleAttr) {}

    init
    {
        val mInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mInflater.inflate(R.layout.component_gamification_edittext, this, true)
        editText = findViewById(R.id.edt)
        // mutate keeps the white tint from reaching other views that share the same background
        // drawable.
        editText.background.mutate().setColorFilter(resources.getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP)
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        orientation = VERTICAL
    }

    private fun showValidationError() {
        editText.error = "Dados inválidos!"
    }

    fun getHintText() = editText.hint.toString()

    fun setHintText(text: String) {
        editText.setHint(text)
    }

    fun getMaxSize() = size

    fun getValue() = editText.text.toString()

    fun setMask(mask: String? = null) {

        // A null mask, or one equal to nome after trimming, leaves both the field and the stored
        // mask unchanged.
        if(mask != null && mask.trim()!="nome"){
            this.mask = mask
            if (mask.empty()) {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            } else {
                editText.setMaskExt( mask)
                editText.inputType = InputType.TYPE_CLASS_PHONE
            }
        }
    }

    fun setMaxSize(maxSize: Int) {
        size = maxSize
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(maxSize)
        // Replaces the whole filter array, which drops any filter set on editText before.
        editText.filters = filterArray
    }

    fun setValue(text: String) {
        editText.setText(text)
    }

}
