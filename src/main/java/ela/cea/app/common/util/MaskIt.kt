/*
 * Builds a TextWatcher that fills in the literal characters of a mask, where '#' marks a typed
 * slot. It adds a literal as soon as typing reaches its position and never touches deletions.
 */
package ela.cea.app.common.util

import android.text.Editable
import android.text.TextWatcher

class MaskIt {
  companion object {
    fun mask(mask: String): TextWatcher {
      return object : TextWatcher {
        /**
         * Guards against re-entry, since append and insert fire afterTextChanged again.
         */
        var isRunning = false
        var isDeleting = false
        override fun beforeTextChanged(string: CharSequence, start: Int, count: Int, after: Int) {
          // Backspacing is skipped so a removed literal is not re-added at once.
          isDeleting = count > after
        }

        override fun onTextChanged(string: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
          if (isRunning || isDeleting || editable.isEmpty()) {
            return
          }
          isRunning = true
          val editableLength: Int = editable.length
          if (editableLength < mask.length) {
            if (mask[editableLength] != '#') {
              editable.append(mask[editableLength])
            } else if (mask[editableLength - 1] != '#') {
              // A typed character landed where a literal belongs, so the literal goes in before
              // it: with mask ###.###, typing 4 after 123 gives 123.4.
              editable.insert(editableLength - 1, mask, editableLength - 1, editableLength)
            }
          }
          isRunning = false
        }
      }
    }
  }
}
