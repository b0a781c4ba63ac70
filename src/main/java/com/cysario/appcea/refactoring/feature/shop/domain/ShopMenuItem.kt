/*
 * Turns department and category data into parcelable menu items. Each item gets a link type that
 * says how it opens, and a link that goes with that type. Category items also carry a style and a
 * submenu, which is built recursively through ShopMenu.mapSubMenu. Department items keep the
 * default style and have no submenu.
 */
package com.cysario.appcea.refactoring.feature.shop.domain

import android.os.Parcelable
import com.cysario.appcea.refactoring.feature.shop.data.CategoryMenuData
import com.cysario.appcea.refactoring.feature.shop.data.DepartmentMenuItemData
import ela.cea.app.common.util.extension.isNullOrEmpty
import kotlinx.parcelize.Parcelize

@Parcelize
class ShopMenuItem(
    var name: String? = "",
    var title: String? = "",
    var subtitle: String? = "",
    var text: String? = "",
    var icon: String? = "",
    var linkType: String? = "",
    var link: String? = "",
    var queryMantis: String? = null,
    var supportUrl: String? = "",
    var image: String? = "",
    var subMenu: ShopMenu? = null,
    var style: ShopMenuStyle? = ShopMenuStyle(),
    var landingpageName: String? = null,
) : Parcelable {

    companion object {

        /**
         * The first match wins, so a department with both a landingpageName and categories becomes
         * "landingPage". The http check is made on departmentName.
         */
        private fun getDepartmentLinkType(data: DepartmentMenuItemData): String {
            return when {
                data.landingpageName != null -> "landingPage"
                data.hasCategories -> ShopLinkTypes.CATEGORIES
                data.departmentName.startsWith("http") -> "webview"
                else -> "showcase"
            }
        }

        /**
         * The order differs from departments: child menus come before a landing page, so a
         * category with both becomes categories.
         */
        private fun getLinkType(data: CategoryMenuData): String {
            return when {
                !data.menus.isNullOrEmpty() -> ShopLinkTypes.CATEGORIES
                data.landingpageName != null -> "landingPage"
                // The blank check on name comes first, so startsWith never runs on a null name.
                !data.name.isNullOrBlank() &&
                        data.name.startsWith("http") -> "webview"
                else -> "showcase"
            }
        }

        fun map(data: DepartmentMenuItemData?): ShopMenuItem? {
            if (data == null) return null

            val shopMenuItemData = ShopMenuItem()
            shopMenuItemData.name = data.departmentName
            shopMenuItemData.title = data.name

            shopMenuItemData.linkType = getDepartmentLinkType(data)
            // A department's link is always departmentName, whatever its link type.
            shopMenuItemData.link = data.departmentName

            return shopMenuItemData
        }

        fun map(data: CategoryMenuData?): ShopMenuItem? {
            if (data == null) return null

            val shopMenuItemData = ShopMenuItem()
            shopMenuItemData.name = data.name
            shopMenuItemData.title = data.name
            shopMenuItemData.landingpageName = data.landingpageName
            shopMenuItemData.linkType = getLinkType(data)
            // Showcase items link by query and every other type links by name. For example, a name
            // starting with http gives a webview item whose link is that URL.
            shopMenuItemData.link =
                if (shopMenuItemData.linkType == "showcase") data.query else data.name
            shopMenuItemData.queryMantis = data.queryMantis
            shopMenuItemData.subMenu = data.menus?.let { ShopMenu.mapSubMenu(it) }
            // A missing style falls back to the default style, which is not bold.
            shopMenuItemData.style = data.style?.let(ShopMenuStyle.Companion::map) ?: ShopMenuStyle()

            return shopMenuItemData
        }
    }
}
