package com.cysario.appcea.ui.activity.pdp.service.dto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.cysario.appcea.ui.activity.pdp.util.SellerUtil

/** The store's own seller ("1") is first party (1P return rules, measure guide); others are marketplace. */
class SellerDTOTest {

    @Test
    fun storeSellerIsFirstPartyAndOthersAreThirdParty() {
        val store = SellerDTO(sellerId = "1", sellerName = "Loja")
        val partner = SellerDTO(sellerId = "10", sellerName = "Parceiro")

        assertTrue(store.isCea())
        assertEquals("1p", store.getSellerType())
        assertFalse(partner.isCea())
        assertEquals("3p", partner.getSellerType())
        // Trackers turn a null type into "sem_seller".
        assertNull(SellerUtil.getSellerType(null))
    }
}
