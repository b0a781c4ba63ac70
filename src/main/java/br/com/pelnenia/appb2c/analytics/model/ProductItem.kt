/*
 * Holds one product's analytics fields, as carried in ViewItemList.items; only productId and
 * availability are required, and categoryIds and sellerId default to null.
 */
package br.com.pelnenia.appb2c.analytics.model

data class ProductItem(
    val productName: String?,
    val productId: String,
    val category: String?,
    val categoryIds: String? = null,
    val brand: String?,
    val price: Double?,
    val sku: String?,
    val variant: String?,
    val quantity: Int?,
    val seller: String?,
    val sellerId: String? = null,
    val sellerType: String?,
    val availability: Boolean,
    val availabilityTax: Double?,
    val index: Int?
)
