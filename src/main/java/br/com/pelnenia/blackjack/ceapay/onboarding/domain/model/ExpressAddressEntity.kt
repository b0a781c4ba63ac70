/*
 * Plain address record with no serialization annotations.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

/**
 * Every property has a default, so callers can pass only the known fields by name. addressNumber
 * is a Double, the same type as houseNumber in ExpressOnboardingEntity.
 */
data class ExpressAddressEntity(
    val addressZipcode: String = String.EMPTY,
    val addressCity: String = String.EMPTY,
    val addressComplement: String = String.EMPTY,
    val addressFU: String = String.EMPTY,
    val addressNeighborhood: String = String.EMPTY,
    val addressNumber: Double = Double.ZERO,
    val addressStreet: String = String.EMPTY
)
