/*
 * Formats digits typed into an EditText against fixed '#' patterns, chosen by an integer type
 * code. insert builds a TextWatcher that strips the input to digits with unmask, picks a pattern
 * with getMask, rebuilds the text and writes it back into the same field. The caller still has to
 * register the returned watcher on the EditText. Type codes without a pattern leave the text
 * unchanged and only report it through the optional callback.
 */
package com.cysario.appcea.restruct.util.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object DefaultMasks {
    const val CPF_TYPE = 0
    const val PHONE_TYPE = CPF_TYPE + 1
    const val DATE_TYPE = PHONE_TYPE + 1
    const val CEP_TYPE = DATE_TYPE + 1
    const val RG_TYPE = CEP_TYPE + 1
    const val DEFAULT_TEXT = RG_TYPE + 1

    /**
     * Each '#' is a digit slot and every other character is copied literally; lengthWithNoMask is
     * the digit count, which getMask reads only for CEL_PHONE.
     */
    enum class MaskType(val mask: String, val lengthWithNoMask: Int, lengthWithMask: Int) {
        CPF("###.###.###-##", 11, 14),
        PHONE("(##) ####-####", 10, 14),
        CEL_PHONE("(##) #####-####", 11, 15),
        CEP("#####-###", 8, 9),
        DATE("##/##/####", 8, 10),
        RG("##.###.###-#", 9, 12);
    }

    /**
     * Returns null for DEFAULT_TEXT and any unknown code. For PHONE_TYPE, 11 or more digits select
     * the 15-character mobile pattern and fewer select the landline one, so the mask widens as the
     * eleventh digit is typed.
     */
    fun getMask(type: Int, stringLength: Int): String? {
        return when(type) {
            CPF_TYPE -> MaskType.CPF.mask
            PHONE_TYPE -> {
                val cel_mask = MaskType.CEL_PHONE
                if (stringLength >= cel_mask.lengthWithNoMask) {
                    cel_mask.mask
                } else {
                    MaskType.PHONE.mask
                }
            }
            DATE_TYPE -> MaskType.DATE.mask
            CEP_TYPE -> MaskType.CEP.mask
            RG_TYPE -> MaskType.RG.mask
            else -> null
        }
    }

    /**
     * Drops every non-digit character, so "123.456-7" becomes "1234567".
     */
    fun unmask(s: String): String {
        return s.replace("[^0-9]*".toRegex(), "")
    }

    fun insert(
        editText: EditText,
        type: Int,
        currentTextLength: ((Pair<String, Int>) -> Unit)? = null
    ): TextWatcher {
        return object : TextWatcher {
            /**
             * Set just before setText so that the nested onTextChanged triggered by setText skips
             * reformatting; that pass only records the digits in old.
             */
            var isUpdating: Boolean = false
            var old = ""

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val unmasked = unmask(s.toString())
                val mask = getMask(type, unmasked.length) ?: return currentTextLength?.invoke(Pair(s.toString(), s.length)) ?: Unit
                var mascara = ""
                if (isUpdating) {
                    old = unmasked
                    isUpdating = false
                    return
                }

                var i = 0
                for (m in mask.toCharArray()) {
                    // While the digits grow, a literal is always emitted; while they shrink, it is
                    // emitted only if a digit exists for this slot. With CPF, old "12" and digits
                    // "123" give "123." because the dot is added before slot 3 fails, and old
                    // "1234" with digits "123" gives "123", so a deleted digit also removes its
                    // separator.
                    if (m != '#' && unmasked.length > old.length || m != '#' && unmasked.length <= old.length && unmasked.length != i) {
                        mascara += m
                        continue
                    }
                    // Running out of digits ends the loop, so the remaining slots stay empty.
                    try {
                        mascara += unmasked[i]
                    } catch (e: Throwable) {
                        break
                    }
                    i++
                }
                isUpdating = true
                editText.setText(mascara)
                editText.setSelection(mascara.length)
                // Reports the formatted text together with the digit count, not the masked length.
                currentTextLength?.invoke(Pair(mascara, unmasked.length)) ?: Unit
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        }
    }
}
