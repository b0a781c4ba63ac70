package br.com.pelnenia.blackjack.ceapay.onboarding.data.repository

import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.CreateUserRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.CreateUserEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.CreateUserRepository
import kotlinx.coroutines.flow.Flow

/**
 * Creates the user through the remote data source.
 *
 * @param dataSource The remote data source used to post the user data.
 *
 * */
class CreateUserDataRepository(
    private val dataSource: CreateUserRemoteDataSource
) : CreateUserRepository {

    /**
     * The flow from the data source is returned as is, so collectors see its values and errors
     * directly.
     */
    override fun createUser(data: CreateUserEntity): Flow<Unit> = dataSource.createUser(data)

}
