/*
 * Wraps VtexAPI.sendCodeToEmail in call from BaseDataSource to expose it as a Flow<Unit>;
 * checkIfUserIsVTEX has no wrapper in this class.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.model.VtexEmailEntity
import kotlinx.coroutines.flow.Flow

class VtexRemoteDataSource(
    private val api: VtexAPI
) : BaseDataSource() {

    fun sendCodeToEmail(email: VtexEmailEntity): Flow<Unit> =
        call { api.sendCodeToEmail(email) }
}
