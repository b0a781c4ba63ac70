/*
 * Implements the domain VtexRepository by handing each call straight to the remote data source,
 * adding no mapping.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.repository

import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.model.VtexEmailEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.remote.VtexRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.VtexRepository
import kotlinx.coroutines.flow.Flow

internal class VtexDataRepository(
    private val dataSource: VtexRemoteDataSource
) : VtexRepository {
    /**
     * Returns the data source's flow as is, including any error it emits.
     */
    override fun sendCodeToEmail(email: VtexEmailEntity): Flow<Unit> =
        dataSource.sendCodeToEmail(email)
}
