/*
 * Defines what the presentation layer can ask of the profile feature. It mirrors ProfileRepository
 * method for method, and adds clearSession for ending the auth session. Results arrive as Flows,
 * except getSavedUserData, which returns a provider directly. clearSession also returns nothing.
 */
package br.com.pelnenia.blackjack.ceapay.profile.domain.usecase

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

interface ProfileUseCase {
    fun checkExistingEmail(email: String): Flow<UserEmailExistsEntity>
    fun checkExistingPhone(ddd: String, phone: String): Flow<UserPhoneExistsEntity>
    /**
     * In ProfileUseCaseImpl this goes to AuthRepository rather than the profile repository.
     */
    fun clearSession()
    fun editAddress(body: ChangeAddressEntity): Flow<Unit>
    fun editEmail(body: ChangeEmailEntity): Flow<Unit>
    fun editPhone(body: ChangePhoneEntity): Flow<Unit>
    fun getDebitDeclaration(year: Int): Flow<DebitDeclarationEntity>
    /**
     * In ProfileUseCaseImpl this is served by the repository's getUserAddress.
     */
    fun getPersonalAddress(): Flow<AddressEntity>
    fun getPersonalData(): Flow<PersonalInfoEntity>
    fun getSavedUserData(): UserDataProvider
    fun requestSettlementData(year: Int): Flow<SettlementEntity>
}
