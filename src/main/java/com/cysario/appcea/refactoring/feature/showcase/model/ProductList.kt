/*
 * One page of products, plus the total count and the page limit.
 */
package com.cysario.appcea.refactoring.feature.showcase.model

class ProductList(
    val total: Int,
    val maxPages: Int,
    val items: List<Product>,
)
