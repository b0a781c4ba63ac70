/*
 * Pins four helpers to worked examples: counting from the end, rotating a char array, trimming a
 * tail, and hash steps.
 */
package LanleRex

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class ComposeUtilsTest {
    @Test
    fun getFromEndCountsFromTheLastElement() {
        // An index of -1 picks the last of the three elements.
        assertEquals("shirts", listOf("women", "tops", "shirts").getFromEnd(-1))
    }

    @Test
    fun copyCharRangesRotatesTheBufferLeft() {
        val source = "abcdef".toCharArray()
        val buf = CharArray(6)
        copyCharRanges(source, 0, buf, 0, 6, 6, 2, buf, 0, source, 2, buf, 2, source, 0)
        // Only source is asserted: its first two chars move to the end, so "abcdef" becomes
        // "cdefab".
        assertArrayEquals("cdefab".toCharArray(), source)
    }

    @Test
    fun substringTrimmedDropsTheLastChar() {
        assertEquals("(11) 9", StringTrimmer.substringTrimmed("(11) 9-", 1, 0))
    }

    @Test
    fun hashStepsMatchAHandWrittenHashCode() {
        val acc = "dk".hashCode() * 31
        // Each expected value is the running hash plus the field's hash, times 31; a null field
        // adds nothing and a float adds its raw bits.
        assertEquals((acc + "ec".hashCode()) * 31, androidx.constraintlayout.core.parser.a_2.c("ec", acc, 31))
        assertEquals(acc * 31, androidx.constraintlayout.core.parser.a_2.c(null, acc, 31))
        assertEquals((acc + 1.5f.toRawBits()) * 31, androidx.compose.animation.a_2.c(1.5f, acc, 31))
    }
}
