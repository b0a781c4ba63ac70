/*
 * Declares the data source contract: given a type string, it returns a Flow of lists of help
 * entries.
 */
package br.com.pelnenia.blackjack.ceapay.help.domain.repository

import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpInfoEntity
import kotlinx.coroutines.flow.Flow

interface HelpRepository {
    fun getHelpInfo(type: String): Flow<List<HelpInfoEntity>>
}
