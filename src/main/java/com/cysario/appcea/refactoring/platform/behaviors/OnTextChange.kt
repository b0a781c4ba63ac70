/*
 * Extension functions that turn EditText text and focus events into plain Kotlin callbacks. The
 * text variants pass the current text as a String on every change, and the focus variants fire
 * only when focus is lost. The array variants attach a separate listener to each field, all
 * sharing one callback. Each text call adds another watcher beside any existing ones, while each
 * focus call replaces the field's single focus listener.
 */
package com.cysario.appcea.refactoring.platform.behaviors

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.onTextChanged(after: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // This runs during the change, so the text passed is already the new content.
            after(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    })
}

fun EditText.onLostFocus(after: () -> Unit) {
    // A view holds one focus listener, so calling this again keeps only the last callback.
    setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            after()
        }
    }
}

fun Array<EditText>.onBindTextChange(after: (String) -> Unit) {
    for (editText in this) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                after(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }
}

fun Array<EditText>.onBindLostFocus(after: (Int) -> Unit) {
    for (editText in this) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The field's view id is passed so one shared callback can tell which field lost
                // focus.
                after(editText.id)
            }
        }
    }
}

fun EditText.afterTextChanged(after: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // Unlike onTextChanged above, this passes the Editable itself, which may be null, after
        // the change has been applied.
        override fun afterTextChanged(s: Editable?) {
            after(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
