package com.cysario.appcea.ui.activity.pdp.adapter.shipping

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The postal code typed for the shipping simulation is shown through the CEP mask. */
class MaskTransformationTest {

    private val mask = MaskTransformation("#####-###")

    @Test
    fun fullPostalCodeGetsTheHyphenAndTheCursorSkipsIt() {
        val shown = mask.filter(AnnotatedString("01310100"))

        assertEquals("01310-100", shown.text.text)
        // Digit 6 (index 5) sits after the inserted hyphen; the end maps to the end.
        assertEquals(6, shown.offsetMapping.originalToTransformed(5))
        assertEquals(9, shown.offsetMapping.originalToTransformed(8))
        assertEquals(5, shown.offsetMapping.transformedToOriginal(6))
    }

    @Test
    fun partialInputShowsNoTrailingLiteralAndMapsEveryOffset() {
        val shown = mask.filter(AnnotatedString("01310"))

        assertEquals("01310", shown.text.text)
        for (offset in 0..5) {
            assertEquals(offset, shown.offsetMapping.originalToTransformed(offset))
            assertEquals(offset, shown.offsetMapping.transformedToOriginal(offset))
        }
    }
}
