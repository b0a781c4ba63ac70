/*
 * Copies all five loyalty fields between LoyaltyPointsInfo and its DTO without renaming or
 * defaulting.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.detail.LoyaltyPointsInfo

fun LoyaltyPointsInfo.toDto() = LoyaltyPointsInfoDTO(
    points = points,
    desc = desc,
    descAndroid = descAndroid,
    info = info,
    fidelityOptIn = fidelityOptIn
)

/**
 * Starts from a no-argument LoyaltyPointsInfo and sets each field, so anything left unset keeps
 * that constructor's defaults.
 */
fun LoyaltyPointsInfoDTO.toLegacyLoyaltyPointsInfo(): LoyaltyPointsInfo {
    val loyaltyPointsInfo =  LoyaltyPointsInfo()
    loyaltyPointsInfo.points = points
    loyaltyPointsInfo.desc =  desc
    loyaltyPointsInfo.descAndroid = descAndroid
    loyaltyPointsInfo.info = info
    loyaltyPointsInfo.fidelityOptIn = fidelityOptIn
    return loyaltyPointsInfo
}
