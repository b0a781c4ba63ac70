/*
 * Verifies how CAButton builds its text from two titles. They are joined with a single space into
 * a Spanned, and one side carries a bold StyleSpan. Both tests take the button from a real layout
 * inflated with the app theme, then read which title the bold span covers.
 */
package com.cysario.appcea.ui.view

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.cysario.appcea.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CAButtonTest {

    private fun button(): CAButton {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        return LayoutInflater.from(context).inflate(R.layout.activity_congratulations, null).findViewById<CAButton>(R.id.btn_enter)!!
    }

    /**
     * single() fails if there is no bold span or more than one, so this also proves that only one
     * title is bold.
     */
    private fun boldPart(button: CAButton): String {
        val text = button.text as Spanned
        val span = text.getSpans(0, text.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString()
    }

    @Test
    fun layoutButtonJoinsBothTitlesAndBoldsTheRightOne() {
        val button = button()
        val ctx = button.context

        // With the default order the right-hand title, the part after the space, is the bold one.
        button.setTitle(R.string.go_to, R.string.address_end)

        assertEquals(ctx.getString(R.string.go_to) + " " + ctx.getString(R.string.address_end), button.text.toString())
        assertEquals(ctx.getString(R.string.address_end), boldPart(button))
    }

    @Test
    fun invertedBoldBoldsTheLeftTitle() {
        val button = button()

        // The third argument moves the bold to the left title: in "Finalizar o pedido" the span
        // covers the first nine characters.
        button.setTitle("Finalizar", "o pedido", true)

        assertEquals("Finalizar o pedido", button.text.toString())
        assertEquals("Finalizar", boldPart(button))
    }
}
