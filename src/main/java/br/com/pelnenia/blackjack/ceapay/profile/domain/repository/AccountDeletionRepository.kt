/*
 * Declares a contract that supplies InformationScreenEntity content as a Flow.
 */
package br.com.pelnenia.blackjack.ceapay.profile.domain.repository

import br.com.pelnenia.blackjack.ceapay.common.info.data.entity.InformationScreenEntity
import kotlinx.coroutines.flow.Flow

interface AccountDeletionRepository {
    fun getScreenData(): Flow<InformationScreenEntity>
}
