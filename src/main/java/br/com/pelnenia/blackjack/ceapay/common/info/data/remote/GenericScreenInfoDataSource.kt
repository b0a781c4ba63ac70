/*
 * Data source that runs the suspend Retrofit request inside BaseDataSource.call and exposes the
 * result to the repository as a Flow of the parsed entity.
 */
package br.com.pelnenia.blackjack.ceapay.common.info.data.remote

import br.com.pelnenia.blackjack.ceapay.common.info.data.entity.InformationScreenEntity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import kotlinx.coroutines.flow.Flow

class GenericScreenInfoDataSource(
    private val api: GenericScreenInfoAPI
) : BaseDataSource() {

    fun getScreenData(
        pageId: Int
    ): Flow<InformationScreenEntity> = call {
        // How a failed request reaches the collector is up to call.
        api.getScreenData(
            pageId = pageId
        )
    }
}
