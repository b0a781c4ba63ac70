/*
 * Shows the cart items passed in EXTRA_ITEMS as a list on a dialog-style screen, with a message
 * whose wording depends on how many items there are. The close view stays invisible until the
 * enter animation completes. Tapping it hides the view again, finishes the activity and plays a
 * slide-down exit.
 */
package com.cysario.appcea.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityItemProductsDialogBinding
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.ui.adapter.checkout.CheckoutCartItemAdapter
import com.cysario.appcea.util.setDebounceClick

class ItemProductsDialogActivity : CAActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityItemProductsDialogBinding.inflate(layoutInflater) }
    val mAdapter = CheckoutCartItemAdapter()

    companion object {
        val EXTRA_ITEMS = "extra_items"
    }

    private fun onClickClose() {
        binding.vItemProductsDialogClose.visibility = View.INVISIBLE
        finish()
        overridePendingTransition(0, R.anim.slide_down_300)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Callers must supply EXTRA_ITEMS; if the extra is missing, items is null and the !! below
        // throws.
        val items = intent.extras?.getParcelableArrayList<CartItemModel>(EXTRA_ITEMS)

        binding.rvItemProducts.layoutManager = LinearLayoutManager(this)
        binding.rvItemProducts.adapter = mAdapter
        mAdapter.itemList = items

        // Two or more items give the plural string, while one or zero items give the singular
        // string.
        binding.tvItemProductsMessage.text = getString(if (items!!.size > 1) R.string.type_delivery_changed_plural else R.string.type_delivery_changed)

        binding.vItemProductsDialogClose.setDebounceClick(doClick = {
            onClickClose()
        })
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        binding.vItemProductsDialogClose.visibility = View.VISIBLE
    }
}
