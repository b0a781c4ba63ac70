/*
 * Shows a holding screen with a bold title and a white status bar. After four seconds it opens the
 * cart, passing on the order id and coupon it was started with, and finishes itself. newInstance
 * builds the starting intent under the same extra keys that goToCart reads back.
 */
package com.cysario.appcea.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityRedirectBinding
import com.cysario.appcea.ui.activity.Cart.cart.CartActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class RedirectActivity : CAActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRedirectBinding.inflate(layoutInflater) }

    private fun goToCart() {
        startActivity(
            CartActivity.newInstance(
                this,
                true,
                intent.getStringExtra("KeyOrderId"),
                intent.getStringExtra("KeyCoupon")
            )
        )
        // Finishing here takes this screen off the back stack, so pressing Back in the cart does
        // not return to it.
        finish()
    }

    private fun initViews() {
        binding.txvTitle.setTypeface(binding.txvTitle.typeface, Typeface.BOLD)
    }

    companion object {
        fun newInstance(context: Context, orderFormId: String? = null, coupon: String? = null): Intent {
            val intent = Intent(context, RedirectActivity::class.java)
            intent.putExtra("KeyOrderId", orderFormId)
            intent.putExtra("KeyCoupon", coupon)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.statusBarColor = resources.getColor(R.color.white)

        initViews()
        // lifecycleScope cancels this coroutine when the activity is destroyed, so leaving within
        // the four seconds never opens the cart.
        lifecycleScope.launch {
            delay(4.seconds)
            goToCart()
        }

    }
}
