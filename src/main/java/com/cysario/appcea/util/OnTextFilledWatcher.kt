/*
 * Calls onTextFilled once, the first time its field holds non-blank text, whether noticed while
 * typing or when the field gains focus already filled.
 */
package com.cysario.appcea.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class OnTextFilledWatcher(
    val onTextFilled: () -> Unit,
) : TextWatcher, View.OnFocusChangeListener {

    /**
     * Public, so a caller can reset it to false to let the callback fire again.
     */
    var hasFilled = false

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!hasFilled && !s.isNullOrBlank()) {
            hasFilled = true
            onTextFilled.invoke()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val text = (v as? EditText)?.text?.toString()
        if (hasFocus && !hasFilled && !text.isNullOrBlank()) {
            hasFilled = true
            onTextFilled.invoke()
        }
    }
}
