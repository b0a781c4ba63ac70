/*
 * Header key under which Product sends its encoded product-click value.
 */
@file:JvmName("ProductKt")

package com.cysario.appcea.refactoring.feature.showcase.model

internal const val ADDITIONAL_HEADER_PRODUCT_CLICK = "productClick"
