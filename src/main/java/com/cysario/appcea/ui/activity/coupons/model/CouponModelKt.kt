/*
 * Builds the display model from a service coupon; the caller supplies the end date and expired
 * flag, and the DTO's expiring becomes isExpiring.
 */
package com.cysario.appcea.ui.activity.coupons.model

import com.cysario.appcea.ui.activity.coupons.service.dto.CouponDTO

fun CouponDTO.mapToCouponModel(endDate: String, isExpired: Boolean) = CouponModel(
    title = title,
    subtitle = subtitle,
    endDate = endDate,
    code = code,
    summary = summary,
    rules = rules,
    query = query,
    isExpiring = expiring,
    isExpired = isExpired
)
