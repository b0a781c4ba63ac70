/*
 * Maps category names to id strings that CommissionGroupUtil matches against categoryIds.
 */
package br.com.pelnenia.appb2c.analytics.util

@Suppress("EnumEntryName")
enum class ProductCategoryIdEnum(val category: String) {
    BEAUTY("1000438"),
    FEMININE("1000003"),
    CELL_PHONE("1003960")
}
