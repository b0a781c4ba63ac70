/*
 * Wraps one non-null DiscountMenuTypes value under the name images.
 */
package com.cysario.appcea.domian.model.discount

data class DiscountMenu(val images: DiscountMenuTypes)
