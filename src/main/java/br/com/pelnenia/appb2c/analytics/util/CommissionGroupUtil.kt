/*
 * Turns a product list into a pipe-separated commission string, choosing each product's group from
 * its seller id and category ids.
 */
package br.com.pelnenia.appb2c.analytics.util

import br.com.pelnenia.appb2c.analytics.model.ProductItem

object CommissionGroupUtil {

    /**
     * Seller id that selects category-based grouping; any other non-null id gets MKT.
     */
    private const val CEA_SELLER = "1"

    // Builds "group:total|group:total|..." with one entry per product
     fun getCommissionGroup(products: List<ProductItem>): String {
        // Example: seller "1" in the beauty category with price 10.0 and quantity 3 gives
        // "COS:30.0". Seller "2" with a null price gives "MKT:0.0". An empty list gives "".
        return products.joinToString("|") { item ->
            val group = when (item.sellerId) {
                // Checks run in order, so a product in both the beauty and feminine categories
                // gets COS.
                CEA_SELLER -> when {
                    item.categoryIds?.contains(ProductCategoryIdEnum.BEAUTY.category) == true ->
                        CommissionGroupEnum.COS.group
                    item.categoryIds?.contains(ProductCategoryIdEnum.FEMININE.category) == true ->
                        CommissionGroupEnum.LOJ.group
                    item.categoryIds?.contains(ProductCategoryIdEnum.CELL_PHONE.category) == true ->
                        CommissionGroupEnum.FT.group
                    item.categoryIds != null  ->
                        CommissionGroupEnum.DEFAULT.group
                    else -> ""
                }
                null -> ""
                else -> CommissionGroupEnum.MKT.group
            }
            "$group:${item.price?.times(item.quantity ?: 0) ?: 0.0}"
        }
    }
}
