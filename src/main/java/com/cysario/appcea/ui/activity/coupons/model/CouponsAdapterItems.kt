/*
 * Sealed root of the coupon list row types, so a when over rows can be exhaustive.
 */
package com.cysario.appcea.ui.activity.coupons.model

sealed class CouponsAdapterItems
