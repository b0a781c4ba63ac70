package com.cysario.appcea.refactoring.feature.shop

import android.graphics.Typeface
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemShopMenuBinding
import com.cysario.appcea.refactoring.feature.shop.domain.ShopMenuItem
import com.cysario.appcea.refactoring.platform.base.BaseAdapter

class ShopAdapter(clickAction: (ShopMenuItem?) -> Unit) : BaseAdapter<ShopMenuItem?>(
    layoutResourceId = R.layout.item_shop_menu,
    function = { holder, item, view ->
        val bind = ItemShopMenuBinding.bind(view)
        val shopItemMenu = bind.shopItemMenu

        if (item != null) {
            // A null title keeps the text already shown.
            item.title?.let { shopItemMenu.text = it }
        }
        if (item != null) {
            // Only a true isBold sets bold; false or null keeps the view's current typeface.
            item.style?.isBold?.let { if (it) shopItemMenu.typeface = Typeface.DEFAULT_BOLD }
        }
        shopItemMenu.setOnClickListener {
            clickAction(item)
        }
    }
)
