/*
 * Declares a contract that supplies InformationScreenEntity content as a Flow.
 */
package br.com.pelnenia.blackjack.ceapay.profile.domain.usecase

import br.com.pelnenia.blackjack.ceapay.common.info.data.entity.InformationScreenEntity
import kotlinx.coroutines.flow.Flow

interface AccountDeletionUseCase {
    fun getScreenData(): Flow<InformationScreenEntity>
}
