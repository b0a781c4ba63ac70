/*
 * Reformats an EditText's content as Brazilian currency after every edit and reports the unmasked
 * value to the optional callback.
 */
package com.cysario.appcea.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import ela.cea.app.common.util.Locale
import ela.cea.app.common.util.extension.unmaskMoney
import java.lang.ref.WeakReference
import java.text.NumberFormat

class MoneyTextWatcher(
    editText: EditText?,
    private var textChanged: ((String) -> Unit)? = null
) : TextWatcher {

    /**
     * A weak reference keeps the watcher from holding the field alive; once it is collected, edits
     * are ignored.
     */
    private val editTextWeakReference: WeakReference<EditText?> = WeakReference(editText)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        editTextWeakReference.get().let {
            if (it == null) {
                return
            } else {
                // Detached during setText so the reformatting does not retrigger this watcher, and
                // attached again afterwards.
                it.removeTextChangedListener(this)
            }
            val original = editable.toString().unmaskMoney()
            val formatted = NumberFormat.getCurrencyInstance(Locale.BRAZIL).format(original)
            it.setText(formatted)
            it.setSelection(formatted.length)
            it.addTextChangedListener(this)
            // The callback gets the unmasked value's string form, not the formatted text.
            textChanged?.invoke(original.toString())
        }
    }
}
