/*
 * Checks that MoneyTextWatcher shows raw digits in its field as a reais amount while handing the
 * plain decimal value to its callback.
 */
package com.cysario.appcea.util

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoneyTextWatcherTest {

    @Test
    fun typedDigitsAreShownAsReaisAndHandedOnUnmasked() {
        var unmasked: String? = null
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(MoneyTextWatcher(field) { unmasked = it })

        field.setText("1234")

        // The last two digits are cents, so "1234" becomes 12,34. A non-breaking space after the
        // symbol is turned into a plain one before comparing.
        assertEquals("R\$ 12,34", field.text.toString().replace('\u00a0', ' '))
        assertEquals("12.34", unmasked)
    }
}
