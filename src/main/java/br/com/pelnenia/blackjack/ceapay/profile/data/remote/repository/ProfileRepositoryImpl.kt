/*
 * Implements ProfileRepository by passing each profile query or edit straight to ProfileDataSource
 * and returning that source's Flow untouched. The one exception is getSavedUserData, which returns
 * the injected UserDataProvider without any remote call. Nothing here maps, caches, retries or
 * catches errors. Whatever the data source emits or throws reaches the use case layer as is.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.remote.repository

import br.com.pelnenia.blackjack.ceapay.profile.data.entity.AddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeAddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangeEmailEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ChangePhoneEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.DebitDeclarationEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.PersonalInfoEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.SettlementEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.UserEmailExistsEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.UserPhoneExistsEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.remote.ProfileDataSource
import br.com.pelnenia.blackjack.ceapay.profile.domain.repository.ProfileRepository
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import kotlinx.coroutines.flow.Flow

class ProfileRepositoryImpl(
    private val userDataProvider: UserDataProvider,
    private val dataSource: ProfileDataSource,
) : ProfileRepository {

    override fun checkExistingEmail(email: String): Flow<UserEmailExistsEntity> =
        dataSource.checkExistingEmail(email)

    override fun checkExistingPhone(ddd: String, phone: String): Flow<UserPhoneExistsEntity> =
        dataSource.checkExistingPhone(ddd, phone)

    override fun editAddress(body: ChangeAddressEntity): Flow<Unit> =
        dataSource.editAddress(body)

    override fun editEmail(body: ChangeEmailEntity): Flow<Unit> =
        dataSource.editEmail(body)

    override fun editPhone(body: ChangePhoneEntity): Flow<Unit> =
        dataSource.editPhone(body)

    override fun getDebitDeclaration(year: Int): Flow<DebitDeclarationEntity> =
        dataSource.getDebitDeclaration(year)

    /**
     * The repository name and the data source name differ here: getPersonalData is backed by
     * getPersonalInfo.
     */
    override fun getPersonalData(): Flow<PersonalInfoEntity> =
        dataSource.getPersonalInfo()

    /**
     * Returns the provider object itself rather than a copy of its data, so a caller reads
     * whatever state the provider holds when it queries it.
     */
    override fun getSavedUserData(): UserDataProvider =
        userDataProvider

    override fun getUserAddress(): Flow<AddressEntity> =
        dataSource.getUserAddress()

    /**
     * The year is passed on unchecked, so any range rule for it is left to the data source or the
     * server.
     */
    override fun requestSettlementData(year: Int): Flow<SettlementEntity> =
        dataSource.requestSettlementData(year)
}
