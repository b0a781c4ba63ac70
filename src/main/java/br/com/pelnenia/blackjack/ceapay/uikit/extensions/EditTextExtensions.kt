/*
 * Adds input masks and listener shortcuts to EditText. insertMask and insertCpfCnpjMask register a
 * watcher whose lambda runs after each change, rebuilds the text with buildTextWithMask, trims it
 * with updateText and writes it back. Writing it back fires the watcher again. isUpdating lets
 * that repeat call pass and only stores its unmasked text in old, which the next edit compares
 * against to tell typing from deleting.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import LanleRex.StringTrimmer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

// Every HASH in the mask takes the next char of the text; other mask chars are copied as they are.
private fun buildTextWithMask(
    mask: String,
    text: String,
    old: String
): String {
    var textWithMask = String.EMPTY
    var textIndex = 0

    mask.forEach { nextMask ->
        when (nextMask) {
            Char.HASH -> {
                try {
                    textWithMask += text[textIndex]
                } catch (e: Exception) {
                    return textWithMask
                }
                textIndex++
            }
            else -> {
                // A literal after the last typed char is added while typing but skipped once text
                // is shorter than old, and return@forEach only moves on to the next mask char.
                // With mask ###.### and text 123, an old of 12 gives 123., while an old of 1234
                // gives 123.
                if (textIndex == text.length && text.length < old.length) return@forEach
                else textWithMask += nextMask
            }
        }
    }

    return textWithMask
}

fun EditText.insertCpfCnpjMask(): TextWatcher {
    var old = String.EMPTY
    var isUpdating = false

    return onTextChanged {
        val text = it.unmasked

        if (isUpdating) {
            old = text
            isUpdating = false
            return@onTextChanged
        }

        isUpdating = true

        // it is the masked text on screen, so the CNPJ mask takes over once the field is longer
        // than a full CPF mask.
        val newMask = if (it.length > String.CPF_MASK.length) String.CNPJ_MASK else String.CPF_MASK

        updateText(
            buildTextWithMask(
                mask = newMask,
                text = text,
                old = old
            ),
            text,
            old
        ).also { maskedText ->
            setText(maskedText)
            // The cursor always goes to the end, so an edit in the middle loses its cursor
            // position.
            setSelection(maskedText.length)
        }
    }
}

fun EditText.insertMask(mask: String): TextWatcher {
    var old = String.EMPTY
    var isUpdating = false

    return onTextChanged {
        val text = it.unmasked

        if (isUpdating) {
            old = text
            isUpdating = false
            return@onTextChanged
        }

        isUpdating = true

        updateText(
            buildTextWithMask(
                mask = mask,
                text = text,
                old = old
            ),
            text,
            old
        ).also { maskedText ->
            setText(maskedText)
            setSelection(maskedText.length)
        }
    }
}

fun EditText.onFocusChanged(action: (View, Boolean) -> Unit) {
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> action(v, hasFocus) }
}

fun EditText.onKeyListener(action: (View, Int, KeyEvent) -> Unit) {
    setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
        action(v, keyCode, event)
        // Returning false leaves the key event unconsumed, so the default key handling still runs.
        return@OnKeyListener false
    })
}

fun EditText.onTextChanged(
    onTextChanged: ((String) -> Unit)? = null,
    onAfterTextChanged: (String) -> Unit
): TextWatcher {
    return object : TextWatcher {
        /**
         * A trailing lambda at the call site binds to onAfterTextChanged, so both masks react
         * after the edit is applied.
         */
        override fun afterTextChanged(s: Editable?) =
            onAfterTextChanged(s.toString())

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = onTextChanged?.invoke(s.toString()) ?: Unit
    }.also { addTextChangedListener(it) }
}

// Drops trailing sign chars while the unmasked text keeps its length, then one more char.
private fun updateText(
    textWithMask: String,
    text: String,
    old: String
): String {
    var textWrapper = textWithMask

    if (textWrapper.isNotEmpty()) {
        var lastChar = textWrapper[textWrapper.lastIndex]
        var trimmed = false

        // The lengths match when the edit left the unmasked text unchanged, as happens when only a
        // mask character was deleted.
        while (lastChar.isASign() && text.length == old.length) {
            textWrapper = StringTrimmer.substringTrimmed(textWrapper, 1, 0)
            lastChar = textWrapper[textWrapper.lastIndex]
            trimmed = true
        }

        if (textWrapper.isNotEmpty() && trimmed) textWrapper = StringTrimmer.substringTrimmed(textWrapper, 1, 0)
    }

    return textWrapper
}
