/*
 * Domain contract that callers use to get an information screen for a page id as a Flow.
 */
package br.com.pelnenia.blackjack.ceapay.common.info.domain.usecase

import br.com.pelnenia.blackjack.ceapay.common.info.data.entity.InformationScreenEntity
import kotlinx.coroutines.flow.Flow

interface GenericScreenInfoUseCase {
    fun getScreenData(
        pageId: Int
    ): Flow<InformationScreenEntity>
}
