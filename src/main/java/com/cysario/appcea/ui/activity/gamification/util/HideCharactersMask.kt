/*
 * Masks text shown in a field by wrapping the source in a character sequence. Its get replaces
 * chosen positions, picked by the mask type, while length and subSequence pass straight through to
 * the source.
 */
package com.cysario.appcea.ui.activity.gamification.util

import android.text.method.PasswordTransformationMethod
import android.view.View

class HideCharactersMask (val type: HideCharactersMaskType): PasswordTransformationMethod() {

    override fun getTransformation(source: kotlin.CharSequence, view: View): kotlin.CharSequence {
        return CharSequence(type,source)
    }

    class CharSequence(private val type: HideCharactersMaskType, private val mSource: kotlin.CharSequence): kotlin.CharSequence {

        override fun get(index: Int): Char {
            return when (type){
                HideCharactersMaskType.CREDIT_CARD -> {
                    when {
                        // For a 19-character card number in four groups of four digits, indexes 4,
                        // 9 and 14 are the gaps. The other indexes below 15 become '*', and
                        // indexes 15 to 18 show the real digits.
                        index == 4 || index == 9 || index == 14 -> {
                            ' ' // keep the separator spaces between digit groups
                        }
                        index < 15 -> '*' // mask the leading digits
                        else -> mSource[index] // return last four digits
                    }
                }
                HideCharactersMaskType.CPF -> {
                    // For a 14-character input, indexes 0 to 2 and 12 to 13 become '*', and
                    // indexes 3 to 11 are shown.
                    if (index < 3 || index > 11) '*'
                    else
                        mSource[index]
                }
            }
        }

        override fun subSequence(startIndex: Int, endIndex: Int): kotlin.CharSequence {
            return mSource.subSequence(startIndex, endIndex)
        }

        override val length: Int
            get() = mSource.length
    }

    enum class HideCharactersMaskType {
        CREDIT_CARD,
        CPF
    }
}
