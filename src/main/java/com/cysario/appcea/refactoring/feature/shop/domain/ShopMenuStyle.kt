/*
 * Carries the bold flag for a menu item. map copies isBold from the style data, and a style built
 * without data is not bold.
 */
package com.cysario.appcea.refactoring.feature.shop.domain

import android.os.Parcelable
import com.cysario.appcea.refactoring.feature.shop.data.ShopMenuStyleData
import kotlinx.parcelize.Parcelize

@Parcelize
class ShopMenuStyle(
    var isBold: Boolean? = false,
) : Parcelable {

    companion object {
        fun map(data: ShopMenuStyleData): ShopMenuStyle? {
            val shopMenuData = ShopMenuStyle()
            shopMenuData.isBold = data.isBold
            return shopMenuData
        }
    }
}
