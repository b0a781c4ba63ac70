/*
 * Loads the logged-in client's addresses, saves a chosen address to the order, and matches postal
 * codes against the session region zip code. The network calls run inside launchDataLoad and
 * report back through callbacks instead of return values. zipCodeExist uses
 * isEqualsToSessionZipCode to keep only the addresses in the session region.
 */
package com.cysario.appcea.refactoring.feature.region.presentation.verifyaddress

import com.cysario.appcea.refactoring.feature.region.data.RegionRepository
import com.cysario.appcea.refactoring.feature.region.data.model.AddressItem
import com.cysario.appcea.refactoring.feature.region.domain.extensions.toAddressViewModel
import com.cysario.appcea.refactoring.platform.base.BaseViewModel
import org.koin.core.component.inject

class RegionVerifyViewModel : BaseViewModel() {
    private val repository by inject<RegionRepository>()

    fun addCardtAddressInOrderId(
        _address: AddressItem,
        result: (AddressItem) -> Unit,
    ) {
        launchDataLoad {
            // The repository's return value is ignored, and the callback always gets back the same
            // item that was passed in.
            repository.addCardtAddressInOrderId(_address.toAddressViewModel()).let {
                result(_address)
            }
        }
    }

    fun getAddressList(result: (List<AddressItem>) -> Unit) {
        if (sessionManager.isLoggedIn()) {
            launchDataLoad {
                with(repository.getClientAddress()) {
                    if (isSuccessful) {
                        // On a successful response whose body or availableAddress is null, result
                        // is never called.
                        this.body()?.availableAddress?.let {
                            result(it)
                        }
                    }
                    else {
                        result(emptyList())
                    }
                }
            }
        }
        else result(emptyList())
    }

    /**
     * Both sides drop hyphens and are trimmed, so "12345-678" matches "12345678". A null
     * postalCode never matches.
     */
    fun isEqualsToSessionZipCode(postalCode: String?) = postalCode?.replace(
        "-",
        ""
    )?.trim() == sessionManager.getRegionCep().replace( "-", "")
        .trim()

    fun zipCodeExist(addressItem: List<AddressItem>): List<AddressItem> = if (addressItem.isEmpty().not()) {
        addressItem.filter { isEqualsToSessionZipCode(it.postalCode) }
    } else emptyList<AddressItem>()
}
