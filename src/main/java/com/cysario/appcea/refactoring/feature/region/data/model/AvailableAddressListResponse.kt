/*
 * Wraps a serializable list of AddressItem entries, empty by default.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

import java.io.Serializable

data class AvailableAddressListResponse(
    val availableAddress: List<AddressItem>? = listOf()
): Serializable
