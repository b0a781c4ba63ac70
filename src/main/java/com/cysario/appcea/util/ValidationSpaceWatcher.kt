/*
 * Checks an edit field's text for disallowed whitespace once typing settles and reports the
 * outcome through validate, where true means an error.
 */
package com.cysario.appcea.util

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import ela.cea.app.common.util.extension.containsWhitespace
import ela.cea.app.common.util.extension.containsWhitespaceBeginningOrEnd

import java.util.concurrent.TimeUnit

class ValidationSpaceWatcher(private val type: EValidationType, private val validate: (error: Boolean) -> Unit) : TextWatcher {
    /**
     * One Debounce per watcher, reused for every edit.
     */
    val debounce: Debounce = Debounce()

    enum class EValidationType {
        NO_WHITESPACE,
        PASSWORD
    }

    /**
     * A null Editable is ignored. The text is copied now, so the check runs on the value as of
     * this edit, passed to Debounce with a 500 ms delay and View::class.java as the key.
     */
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            val text = it.toString()

            // Debounced validation, reported back on the main thread
            debounce.run(
                View::class.java,
                {
                    Handler(Looper.getMainLooper()).post {
                        // NO_WHITESPACE flags any whitespace, while PASSWORD flags only leading or
                        // trailing whitespace, going by the extension each one calls.
                        when (type) {
                            EValidationType.NO_WHITESPACE -> validate(text.containsWhitespace())
                            EValidationType.PASSWORD -> validate(text.containsWhitespaceBeginningOrEnd())
                            else -> {}
                        }
                    }
                },
                500L,
                TimeUnit.MILLISECONDS
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
