/*
 * Builds parcelable menus of type "verticalList" from department items, category menus or a
 * categories response, passing each entry to ShopMenuItem.map. For categories, ShopMenuItem.map
 * calls mapSubMenu in turn, so nested category menus become a tree of ShopMenu and ShopMenuItem
 * objects.
 */
package com.cysario.appcea.refactoring.feature.shop.domain

import android.os.Parcelable
import com.cysario.appcea.refactoring.feature.shop.data.CategoriesResponse
import com.cysario.appcea.refactoring.feature.shop.data.CategoryMenuData
import com.cysario.appcea.refactoring.feature.shop.data.DepartmentMenuItemData
import kotlinx.parcelize.Parcelize

@Parcelize
class ShopMenu(
    var type: String? = "",
    var title: String? = "",
    var items: List<ShopMenuItem?>? = null,
) : Parcelable {

    companion object {
        fun map(data: List<DepartmentMenuItemData>): ShopMenu? {
            val shopMenuData = ShopMenu()
            shopMenuData.type = "verticalList"
            shopMenuData.items = data.map { ShopMenuItem.map(it) }
            return shopMenuData
        }

        /**
         * ShopMenuItem uses this to build a category's submenu from its child menus.
         */
        fun mapSubMenu(data: List<CategoryMenuData>): ShopMenu? {
            val shopMenuData = ShopMenu()
            shopMenuData.type = "verticalList"
            shopMenuData.items = data.map { ShopMenuItem.map(it) }
            return shopMenuData
        }

        /**
         * Unlike the list overloads, items stays null when the response has no menus.
         */
        fun map(data: CategoriesResponse): ShopMenu? {
            val shopMenuData = ShopMenu()
            shopMenuData.type = "verticalList"
            shopMenuData.items = data.menus?.map { ShopMenuItem.map(it) }
            return shopMenuData
        }
    }
}
