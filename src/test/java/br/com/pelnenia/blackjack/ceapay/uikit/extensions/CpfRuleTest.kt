package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The CPF gate of the payment login: both check digits must match and repeated digits are refused. */
class CpfRuleTest {
    @Test
    fun checkDigits() {
        assertTrue("529.982.247-25".isValidCpf())
        assertTrue("52998224725".isValidCpf())
        assertFalse("529.982.247-24".isValidCpf())
        assertFalse("529.982.247-35".isValidCpf())
        assertFalse("111.111.111-11".isValidCpf())
        assertFalse("5299822472".isValidCpf())
    }
}
