/*
 * Repository implementation that passes pageId straight to the data source and returns its Flow
 * unchanged, with no caching or mapping in between.
 */
package br.com.pelnenia.blackjack.ceapay.common.info.data.remote.repository

import br.com.pelnenia.blackjack.ceapay.common.info.data.entity.InformationScreenEntity
import br.com.pelnenia.blackjack.ceapay.common.info.data.remote.GenericScreenInfoDataSource
import br.com.pelnenia.blackjack.ceapay.common.info.domain.repository.GenericScreenInfoRepository
import kotlinx.coroutines.flow.Flow

/**
 * The data source is supplied from outside, and this class keeps no state of its own.
 */
class GenericScreenInfoRepositoryImpl(
    private val dataSource: GenericScreenInfoDataSource
) : GenericScreenInfoRepository {

    override fun getScreenData(
        pageId: Int
    ): Flow<InformationScreenEntity> = dataSource.getScreenData(
        pageId = pageId
    )
}
