/*
 * Row type with no fields; as a plain class, two instances are never equal.
 */
package com.cysario.appcea.ui.activity.coupons.model

class LoadingCouponModel : CouponsAdapterItems()
