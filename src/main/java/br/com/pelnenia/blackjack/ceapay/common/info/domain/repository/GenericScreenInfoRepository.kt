/*
 * Domain contract for loading one information screen by page id as a Flow of the Gson entity.
 */
package br.com.pelnenia.blackjack.ceapay.common.info.domain.repository

import br.com.pelnenia.blackjack.ceapay.common.info.data.entity.InformationScreenEntity
import kotlinx.coroutines.flow.Flow

interface GenericScreenInfoRepository {
    fun getScreenData(
        pageId: Int
    ): Flow<InformationScreenEntity>
}
