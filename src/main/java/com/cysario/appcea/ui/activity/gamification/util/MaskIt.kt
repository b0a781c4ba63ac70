/*
 * Returns a TextWatcher that fills in a fixed pattern's literal characters as the text grows, with
 * one check per edit.
 */
package com.cysario.appcea.ui.activity.gamification.util

import android.text.Editable
import android.text.TextWatcher

class MaskIt {
    companion object {
        fun mask(mask: String): TextWatcher {
            return object : TextWatcher {
                private var isRunning = false
                private var isDeleting = false

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // Deletions skip masking so that the user can erase literal characters.
                    isDeleting = count > after
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    if (isRunning || isDeleting || s.isEmpty()) {
                        return
                    }
                    // The edits below trigger this watcher again, and this flag makes those nested
                    // calls return at once.
                    isRunning = true
                    val currLength = s.length
                    if (currLength < mask.length) {
                        // insert the mask's literal characters ('#' marks a user-typed position)
                        if (mask[currLength] != '#') {
                            s.append(mask[currLength])
                        } else if (mask[currLength - 1] != '#') {
                            // Covers a typed character landing where a literal belongs. With mask
                            // "###.###" and text "1234", mask[3] is '.', so '.' is inserted at
                            // index 3, giving "123.4".
                            s.insert(currLength - 1, mask, currLength - 1, currLength)
                        }
                    }
                    isRunning = false
                }
            }
        }
    }
}
