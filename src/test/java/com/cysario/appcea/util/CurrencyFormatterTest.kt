package com.cysario.appcea.util

import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyFormatterTest {

    @Test
    fun reaisWithDotGroupsAndCommaCents() {
        assertEquals("R\$ 1.234.567,89", CurrencyFormatter.format(1234567.891))
        assertEquals("R\$ 0,50", CurrencyFormatter.format(0.5))
    }

    @Test
    fun negativeAmountsCarryTheSignBeforeTheSymbol() {
        // CartDiscountBinder strips the "-" from "-R$ 10,00" to show the coupon amount.
        assertEquals("-R\$ 10,00", CurrencyFormatter.format(-10.0))
    }

    @Test
    fun floatPricesKeepTheirDecimalValue() {
        // The showcase prices are Floats: 19.9f must not print as 19,89.
        assertEquals("R\$ 19,90", CurrencyFormatter.format(19.9f))
    }
}
