/*
 * Shows a read-only list of cart items handed over in the launching intent. The toolbar title
 * comes from EXTRA_TITLE. The items arrive as a parcelable array list under EXTRA_ITEMS and feed
 * both a count heading and a vertical RecyclerView.
 */
package com.cysario.appcea.ui.activity.checkout

import com.cysario.appcea.domian.model.cart.CartItemModel
import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.cysario.appcea.databinding.ActivityCartItensBinding
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.adapter.checkout.CheckoutDeliveryProductsAdapter

class CartItensActivity : CAActivity() {

    companion object {

        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_ITEMS = "extra_itens"
    }

    /**
     * Inflated on first access, which happens in onCreate on the main thread, so no lazy
     * synchronization is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCartItensBinding.inflate(layoutInflater) }
    private val mAdapter = CheckoutDeliveryProductsAdapter()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.extras?.getString(EXTRA_TITLE)
        val itemList: List<CartItemModel>? =
            intent.extras?.getParcelableArrayList(EXTRA_ITEMS)
        // The plural form is used only for more than one item, so 0 and 1 both get the singular;
        // for example, 3 items give "3 produtos" and 1 gives "1 produto".
        binding.tvCartItensTitle.text = "${itemList?.size} ${
            if ((itemList?.size ?: 0) > 1) "produtos" else "produto"
        }"
        binding.rvCartItens.layoutManager = LinearLayoutManager(this)
        binding.rvCartItens.adapter = mAdapter
        mAdapter.itemList = itemList
    }
}
