/*
 * Use case implementation that forwards pageId to the repository and returns its Flow untouched.
 * Calls pass from the use case to the repository, then to the data source, then to the Retrofit
 * API.
 */
package br.com.pelnenia.blackjack.ceapay.common.info.data.remote.usecase

import br.com.pelnenia.blackjack.ceapay.common.info.data.entity.InformationScreenEntity
import br.com.pelnenia.blackjack.ceapay.common.info.domain.repository.GenericScreenInfoRepository
import br.com.pelnenia.blackjack.ceapay.common.info.domain.usecase.GenericScreenInfoUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Depends only on the domain interface, so any GenericScreenInfoRepository implementation can be
 * supplied here.
 */
class GenericScreenInfoUseCaseImpl(
    private val repository: GenericScreenInfoRepository
) : GenericScreenInfoUseCase {

    override fun getScreenData(
        pageId: Int
    ): Flow<InformationScreenEntity> = repository.getScreenData(
        pageId = pageId
    )
}
