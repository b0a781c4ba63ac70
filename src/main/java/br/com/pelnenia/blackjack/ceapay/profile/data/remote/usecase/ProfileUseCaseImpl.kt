/*
 * Implements ProfileUseCase, the entry point for profile callers. Every data method delegates one
 * to one to ProfileRepository, which in turn delegates to ProfileDataSource, so results flow back
 * through two thin layers without change. clearSession is the only method that skips the
 * repository and calls AuthRepository instead. All three constructor dependencies are resolved by
 * Koin from the bindings in ProfileModule and elsewhere.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.remote.usecase

import br.com.pelnenia.blackjack.ceapay.profile.data.entity.AddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeAddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeEmailEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangePhoneEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.DebitDeclarationEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.PersonalInfoEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.SettlementEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.UserEmailExistsEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.UserPhoneExistsEntity
import br.com.pelnenia.blackjack.ceapay.profile.domain.repository.ProfileRepository
import br.com.pelnenia.blackjack.ceapay.profile.domain.usecase.ProfileUseCase
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.auth0.AuthRepository
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.cryptography.CardPasswordEncrypt
import kotlinx.coroutines.flow.Flow

class ProfileUseCaseImpl(
    private val profileRepository: ProfileRepository,
    private val authRepository: AuthRepository,
    private val cardPasswordEncrypt: CardPasswordEncrypt,
) : ProfileUseCase {

    override fun checkExistingEmail(email: String): Flow<UserEmailExistsEntity> =
        profileRepository.checkExistingEmail(email)

    override fun checkExistingPhone(ddd: String, phone: String): Flow<UserPhoneExistsEntity> =
        profileRepository.checkExistingPhone(ddd, phone)

    /**
     * This method returns nothing and no Flow, so the caller gets no result or error signal from
     * it beyond what clear() itself throws.
     */
    override fun clearSession() {
        authRepository.clear()
    }

    override fun editAddress(body: ChangeAddressEntity): Flow<Unit> =
        profileRepository.editAddress(body)

    override fun editEmail(body: ChangeEmailEntity): Flow<Unit> =
        profileRepository.editEmail(body)

    override fun editPhone(body: ChangePhoneEntity): Flow<Unit> =
        profileRepository.editPhone(body)

    override fun getDebitDeclaration(year: Int): Flow<DebitDeclarationEntity> =
        profileRepository.getDebitDeclaration(year)

    /**
     * The use case and repository names differ here: getPersonalAddress maps to the repository's
     * getUserAddress.
     */
    override fun getPersonalAddress(): Flow<AddressEntity> =
        profileRepository.getUserAddress()

    override fun getPersonalData(): Flow<PersonalInfoEntity> =
        profileRepository.getPersonalData()

    /**
     * Returns the same UserDataProvider instance that ProfileRepositoryImpl received through
     * injection.
     */
    override fun getSavedUserData(): UserDataProvider =
        profileRepository.getSavedUserData()

    override fun requestSettlementData(year: Int): Flow<SettlementEntity> =
        profileRepository.requestSettlementData(year)
}
