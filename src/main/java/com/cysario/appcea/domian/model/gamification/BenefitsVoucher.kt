/*
 * Gson model of one gamification benefit voucher that maps server field names such as
 * descriptionPromotion and voucherEndDate onto differently named Kotlin properties, keeping every
 * date as a string.
 */
package com.cysario.appcea.domian.model.gamification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only promotionName, voucherCode, finishDateVoucher and voucherDescription are declared nullable,
 * but Gson fills fields by reflection without Kotlin null checks, so a missing JSON key can still
 * leave a non-null property null.
 */
data class BenefitsVoucher(
    @SerializedName("descriptionPromotion")
    @Expose
    val promotionDescription: String,
    @SerializedName("promotionName")
    @Expose
    val promotionName: String?,
    @SerializedName("voucherCode")
    @Expose
    val voucherCode: String?,
    @SerializedName("voucherStartDate")
    @Expose
    val startDateVoucher: String,
    @SerializedName("voucherEndDate")
    @Expose
    val finishDateVoucher: String?,
    @SerializedName("voucherUseDate")
    @Expose
    val useDateVoucher: String,
    @SerializedName("nameStoreVoucher")
    @Expose
    val storeNameVoucher: String,
    @SerializedName("inclusionDate")
    @Expose
    val inclusionDate: String,
    @SerializedName("updateDate")
    @Expose
    val updateDate: String,
    @SerializedName("codeDirectMail")
    @Expose
    val directMailCode: String,
    @SerializedName("idPromotionCea")
    @Expose
    val promotionId: String,
    @SerializedName("descriptionBenefit")
    @Expose
    val voucherDescription: String?,
    @SerializedName("conditionUseBenefit")
    @Expose
    val useCondition: String,
    @SerializedName("channelVoucherUse")
    @Expose
    val channelUseVoucher: String
) {

}
