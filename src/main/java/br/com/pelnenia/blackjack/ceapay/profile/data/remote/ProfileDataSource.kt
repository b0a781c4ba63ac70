/*
 * Wraps each ProfileAPI suspend call in BaseDataSource.call, so callers get a Flow per request
 * instead of calling a suspend function. Every method passes its arguments unchanged to the
 * matching API method and adds no mapping. The injected ProfileAPI is the only state. How call
 * emits values or reports errors is decided in BaseDataSource.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.AddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeAddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeEmailEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangePhoneEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.DebitDeclarationEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.PersonalInfoEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.SettlementEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.UserEmailExistsEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.UserPhoneExistsEntity

import kotlinx.coroutines.flow.Flow

class ProfileDataSource(
    private val profileAPI: ProfileAPI,
) : BaseDataSource() {
    /**
     * The year is forwarded as the API's pastYear path value.
     */
    fun getDebitDeclaration(year: Int): Flow<DebitDeclarationEntity> = call {
        profileAPI.getDebitDeclaration(year)
    }

    /**
     * Maps to getUserInfo, which reads v1/dados-cadastrais.
     */
    fun getPersonalInfo(): Flow<PersonalInfoEntity> = call {
        profileAPI.getUserInfo()
    }

    fun checkExistingEmail(email: String): Flow<UserEmailExistsEntity> = call {
        profileAPI.checkExistingEmail(email)
    }

    /**
     * The order is ddd first, then phone, matching the API's query parameters.
     */
    fun checkExistingPhone(ddd: String, phone: String): Flow<UserPhoneExistsEntity> = call {
        profileAPI.checkExistingPhone(ddd, phone)
    }

    /**
     * Forwards to getDebitSettlementStatusForLastYear, but the caller picks the year; nothing here
     * derives it from the current date.
     */
    fun requestSettlementData(year: Int): Flow<SettlementEntity> = call {
        profileAPI.getDebitSettlementStatusForLastYear(year)
    }

    fun getUserAddress(): Flow<AddressEntity> = call {
        profileAPI.getUserAddress()
    }

    /**
     * The element type is Unit because the PUT returns no response body.
     */
    fun editPhone(body: ChangePhoneEntity): Flow<Unit> = call {
        profileAPI.editPhone(body)
    }

    fun editEmail(body: ChangeEmailEntity): Flow<Unit> = call {
        profileAPI.editEmail(body)
    }

    /**
     * Like editPhone and editEmail, this yields Unit, and the body is sent as given.
     */
    fun editAddress(body: ChangeAddressEntity): Flow<Unit> = call {
        profileAPI.editAddress(body)
    }
}
