/*
 * Implements HelpRepository by passing the type straight to HelpDataSource and returning its Flow
 * unchanged, with no mapping, caching or error handling added here.
 */
package br.com.pelnenia.blackjack.ceapay.help.data.repository

import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpInfoEntity
import br.com.pelnenia.blackjack.ceapay.help.data.remote.HelpDataSource
import br.com.pelnenia.blackjack.ceapay.help.domain.repository.HelpRepository
import kotlinx.coroutines.flow.Flow

class HelpRepositoryImpl(
    private val helpDataSource: HelpDataSource
) : HelpRepository {
    override fun getHelpInfo(type: String): Flow<List<HelpInfoEntity>> {
        return helpDataSource.getHelpInfo(type)
    }

}
