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
            // A null title clears the text.
            shopItemMenu.text = item.title ?: ""
        }
        if (item != null) {
            // Only a true isBold sets bold; false or null sets the default typeface.
            shopItemMenu.typeface = if (item.style?.isBold == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        shopItemMenu.setOnClickListener {
            clickAction(item)
        }
    }
)
