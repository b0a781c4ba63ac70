package com.cysario.appcea.ui.activity.pdp.util

/**
 * Seller helpers shared by the product screens and their analytics. The store itself sells as
 * seller "1" (first party); every other seller id is a marketplace partner (third party).
 */
object SellerUtil {

    private const val CEA_SELLER_ID = "1"
    private const val FIRST_PARTY = "1p"
    private const val THIRD_PARTY = "3p"

    /** Null or blank ids give null, which the trackers report as "sem_seller". */
    fun getSellerType(sellerId: String?): String? {
        if (sellerId.isNullOrBlank()) return null
        return if (isCea(sellerId)) FIRST_PARTY else THIRD_PARTY
    }

    fun isCea(sellerId: String?): Boolean = sellerId?.trim() == CEA_SELLER_ID
}
