/*
 * Groups the string keys for the category, department and subCategory list types.
 */
package com.cysario.appcea.refactoring.feature.shop.domain

class ShopListTypes {
    companion object {

        const val CATEGORY = "category"
        const val DEPARTMENT = "department"
        const val SUBCATEGORY = "subCategory"
    }
}
