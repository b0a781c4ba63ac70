/*
 * Turns a BuyLookDTO into a new BuyLookViewModel by copying its fields onto it.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.BuyLookViewModel

fun BuyLookDTO.toLegacyBuyLook() = BuyLookViewModel().also {
    it.topImage = topImage
    // A null products list stays null; otherwise each entry is converted in order by
    // toLegacyProductLook.
    it.products = products?.map { productLook -> productLook.toLegacyProductLook() }
}
