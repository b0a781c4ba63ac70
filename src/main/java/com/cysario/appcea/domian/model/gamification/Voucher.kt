/*
 * Gson model reading the JSON key "benefit" into the benefits list of BenefitsVoucher.
 */
package com.cysario.appcea.domian.model.gamification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Voucher(

    @Expose
    @SerializedName("benefit")
    val benefits: List<BenefitsVoucher>
)
