/*
 * List row type whose only data is whether the load-more row shows an error.
 */
package com.cysario.appcea.ui.activity.coupons.model

data class LoadMoreCouponModel(val showErrorOnLoadMore: Boolean) : CouponsAdapterItems()
