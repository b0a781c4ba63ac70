package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

/** Amounts kept as floating-point numbers are padded as whole numbers, as integers are. */
class PadZerosTest {
    @Test
    fun floatingPointNumbersArePadded() {
        assertEquals("007", 7f.padZeros(3))
        assertEquals("1234", 1234.0.padZeros(3))
    }
}
