/*
 * Exposes account creation as a Flow<Unit> by handing the suspend API call to the call helper
 * inherited from BaseDataSource, which governs how it runs.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.CreateUserEntity
import kotlinx.coroutines.flow.Flow

class CreateUserRemoteDataSource(
    private val api: CreateUserAPI
) : BaseDataSource() {

    fun createUser(data: CreateUserEntity): Flow<Unit> = call {
        api.createUser(data)
    }
}
