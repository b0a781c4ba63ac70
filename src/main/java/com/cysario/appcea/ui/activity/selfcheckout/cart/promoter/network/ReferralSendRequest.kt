/*
 * Gson request body with a single JSON field named promoter.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.network

import com.google.gson.annotations.SerializedName

data class ReferralSendRequest(@SerializedName("promoter") val promoter: String)
