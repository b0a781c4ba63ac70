/*
 * Defines the data contract the profile use case depends on. It covers uniqueness checks for email
 * and phone, edits to address, email and phone, yearly debit declaration and settlement lookups,
 * and reads of personal info and address. Every method but one returns a Flow, so callers collect
 * each result rather than receive it directly.
 */
package br.com.pelnenia.blackjack.ceapay.profile.domain.repository

import br.com.pelnenia.blackjack.ceapay.profile.data.entity.AddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeAddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeEmailEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangePhoneEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.DebitDeclarationEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.PersonalInfoEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.SettlementEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.UserEmailExistsEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.UserPhoneExistsEntity
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    fun checkExistingEmail(email: String): Flow<UserEmailExistsEntity>
    /**
     * The phone is passed as a separate ddd and number pair, not as a single string.
     */
    fun checkExistingPhone(ddd: String, phone: String): Flow<UserPhoneExistsEntity>
    fun editAddress(body: ChangeAddressEntity): Flow<Unit>
    fun editEmail(body: ChangeEmailEntity): Flow<Unit>
    fun editPhone(body: ChangePhoneEntity): Flow<Unit>
    fun getDebitDeclaration(year: Int): Flow<DebitDeclarationEntity>
    fun getPersonalData(): Flow<PersonalInfoEntity>
    /**
     * Unlike the other methods, this returns a provider object directly instead of a Flow.
     */
    fun getSavedUserData(): UserDataProvider
    fun getUserAddress(): Flow<AddressEntity>
    fun requestSettlementData(year: Int): Flow<SettlementEntity>
}
