/*
 * Checks the text watchers that mask postal codes, CPF numbers and phone numbers as the field's
 * text is set.
 */
package com.cysario.appcea.util.mask

import android.widget.EditText
import com.cysario.appcea.util.PhoneMaskEditTextChangedListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaskEditTextChangedListenerTest {

    private fun field() = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun cepFieldGetsItsHyphenAndNoMoreThanEightDigits() {
        val cep = field()
        cep.addTextChangedListener(MaskEditTextChangedListener("#####-###", cep))

        // With six digits the hyphen goes in after the fifth: 013101 shows as 01310-1.
        cep.setText("013101")
        assertEquals("01310-1", cep.text.toString())

        // Digits past the mask's eight are dropped: ten are typed and 01310-100 is kept.
        cep.setText("0131010099")
        assertEquals("01310-100", cep.text.toString())

        // No dangling hyphen while the first five digits are typed.
        cep.setText("01310")
        assertEquals("01310", cep.text.toString())
    }

    @Test
    fun cpfMaskTakesDigitsAlreadyMasked() {
        val cpf = field()
        cpf.addTextChangedListener(MaskEditTextChangedListener("###.###.###-##", cpf))

        // Existing dots are taken as mask characters, so only the missing hyphen is added.
        cpf.setText("123.456.78909")
        assertEquals("123.456.789-09", cpf.text.toString())
    }

    @Test
    fun phoneSwitchesToTheElevenDigitMask() {
        val phone = field()
        phone.addTextChangedListener(PhoneMaskEditTextChangedListener(phone))

        phone.setText("1134567890")
        assertEquals("(11) 3456-7890", phone.text.toString())

        // Ten digits fit the (##) ####-#### form. Eleven switch to a five-digit block after the
        // area code.
        phone.setText("11987654321")
        assertEquals("(11) 98765-4321", phone.text.toString())
    }
}
