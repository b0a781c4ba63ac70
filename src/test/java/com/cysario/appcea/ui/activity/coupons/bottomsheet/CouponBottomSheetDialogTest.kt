/*
 * Shows CouponBottomSheetDialog over a bare AppCompatActivity and checks that its title and body
 * come from the CouponModel's first and sixth arguments. Clicking btnAction must pass the button's
 * text to the callback and remove the sheet.
 */
package com.cysario.appcea.ui.activity.coupons.bottomsheet

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.coupons.CouponEventScreen
import com.cysario.appcea.ui.activity.coupons.model.CouponModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** A coupon's sheet shows its rules; its button hands the label on and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class CouponBottomSheetDialogTest {

    @Test
    fun ctaSendsTheButtonLabelAndDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // AppTheme is set on the activity before the sheet inflates its layout.
        activity.setTheme(R.style.AppTheme)
        val coupon = CouponModel("10% off", "sub", "31/12", "CUPOM10", "summary", "Valid on jeans", query = "fq=C:/jeans")
        var label: String? = null
        val dialog = CouponBottomSheetDialog(coupon, { label = it }, CouponEventScreen.AVAILABLE)

        dialog.show(activity.supportFragmentManager, "CouponBottomSheetDialog")
        // Idling commits the show transaction, so requireView() returns the sheet's view.
        ShadowLooper.idleMainLooper()
        val root = dialog.requireView()
        assertEquals("10% off", root.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("Valid on jeans", root.findViewById<TextView>(R.id.tvBody)!!.text.toString())

        val button = root.findViewById<TextView>(R.id.btnAction)!!
        // The test sets the label itself, so the check proves the callback receives the button's
        // text at click time.
        button.text = "Ver produtos"
        button.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("Ver produtos", label)
        // The idle after the click lets the dismissal complete, so isAdded is false.
        assertFalse(dialog.isAdded)
    }
}
