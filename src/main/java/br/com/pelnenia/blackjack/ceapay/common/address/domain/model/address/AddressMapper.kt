/*
 * Turns a parsed AddressResponseModel into an AddressModel by copying the six fields of its data
 * payload one for one; the errors and links lists are dropped.
 */
package br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address

class AddressMapper : (AddressResponseModel) -> AddressModel {
    override fun invoke(raw: AddressResponseModel): AddressModel {
        val model: AddressData = raw.addressData
        return AddressModel(
            neighborhood = model.neighborhood,
            zipcode = model.zipcode,
            street = model.street,
            city = model.city,
            typeAddress = model.typeAddress,
            federalUnit = model.federalUnit
        )
    }
}
