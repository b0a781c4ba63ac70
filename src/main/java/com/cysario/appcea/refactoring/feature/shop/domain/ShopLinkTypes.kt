/*
 * Holds the link type string that marks a menu item as opening categories.
 */
package com.cysario.appcea.refactoring.feature.shop.domain

class ShopLinkTypes {
    companion object {
        const val CATEGORIES = "categories"
    }
}
