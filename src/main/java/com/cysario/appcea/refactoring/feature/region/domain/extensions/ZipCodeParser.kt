/*
 * Extension functions that, only in pilot mode with the vtex flag off, overwrite cart and item
 * availability from a Hawk-cached SKU list and set the cart CEP from the session. They also map
 * address items to view models and normalise or validate CEP strings.
 */
package com.cysario.appcea.refactoring.feature.region.domain.extensions

import android.content.Context
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.cysario.appcea.domian.model.AddressViewModel
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.refactoring.feature.region.data.model.AddressItem
import com.cysario.appcea.refactoring.feature.region.data.model.SkuStates
import com.cysario.appcea.refactoring.feature.region.domain.RegionToggle
import com.cysario.appcea.util.SessionManager
import com.orhanobut.hawk.Hawk

fun CartModel.parseRegion(context: Context): CartModel {
    val toggle = RegionToggle(FeatureToggle(context), SessionManager.getInstance(context))
    // Otherwise the cart is returned unchanged. A new RegionToggle is built on each call, so the
    // flags are read fresh every time.
    if (toggle.pilotEnable && !toggle.vtexEnable) {
        val list: List<SkuStates> = Hawk.get("CACHE_PRODUCT_DETAIL", emptyList())
        items.forEach {
            // If the cache holds several entries with this itemId, the last one wins; items
            // without an entry keep their availability and message.
            val item: SkuStates? = list.lastOrNull { s -> s.itemId == it.itemId }

            if (item != null) {
                it.available = item.available
                it.message = null
            }
        }

        // With no stored region CEP, postalCode and message stay as they are.
        SessionManager.getInstance(context).regionCep?.let {
            postalCode = it
            message = null
        }
    }

    return this
}

fun CartItemModel.parseRegion(context: Context): CartItemModel {
    val toggle = RegionToggle(FeatureToggle(context), SessionManager.getInstance(context))
    if (toggle.pilotEnable && !toggle.vtexEnable) {
        val list: List<SkuStates> = Hawk.get("CACHE_PRODUCT_DETAIL", emptyList())
        list.forEach {
            // Every matching entry is applied in turn, so the last match is what remains; unlike
            // the cart version, message is left untouched.
            if (it.itemId == itemId) {
                available = it.available
            }
        }
    }
    return this
}

fun AddressItem.toAddressViewModel() = AddressViewModel().apply {
    addressId = this@toAddressViewModel.addressId
    receiverName = this@toAddressViewModel.receiverName
    postalCode = this@toAddressViewModel.postalCode
    street = this@toAddressViewModel.street
    number = this@toAddressViewModel.number
    complement = this@toAddressViewModel.complement
    neighborhood = this@toAddressViewModel.neighborhood
    city = this@toAddressViewModel.city
    state = this@toAddressViewModel.state
    country = this@toAddressViewModel.country
    addressName = this@toAddressViewModel.addressName
    addressType = this@toAddressViewModel.addressType
    // A null selected flag defaults to true.
    selected = this@toAddressViewModel.selected ?: true
}

fun String.toZipCode(): String {
    var cep = replace("[^0-9]".toRegex(), "")
    // Example: "01310 100" is stripped to "01310100", then becomes "01310-100"; digit strings of
    // any other length come back without a hyphen.
    if (cep.length == 8) {
        cep = "${cep.substring(0, 5)}-${cep.substring(5)}"
    }
    return cep
}

/**
 * Valida se o texto passado é um CEP, validando por 'regex' e comprimento da string
 * @return {true} caso seja válido e {false} caso seja inválido
 */
fun String.zipCodeValidate() = Regex("[^0-9]").replace(this, "").length == 8
