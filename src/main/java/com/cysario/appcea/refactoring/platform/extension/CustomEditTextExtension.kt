/*
 * Adds input filters and text masking to EditText.
 */
package com.cysario.appcea.refactoring.platform.extension

import android.text.InputFilter
import android.widget.EditText

import com.cysario.appcea.ui.activity.gamification.util.MaskIt
import com.cysario.appcea.util.EmojiExcludeFilter

fun EditText.blockEmoji(){
    // Appends, keeping filters already set on the field.
    this.filters = this.filters.plus(EmojiExcludeFilter())
}

fun EditText.setMask(mask : String) {
    this.addTextChangedListener(MaskIt.mask(mask))
    // Replaces every existing filter; input length is capped at mask.length.
    this.filters = arrayOf(InputFilter.LengthFilter(mask.length))
}
