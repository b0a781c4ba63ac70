/*
 * Declares the domain entry point that returns a Flow of help entries for a given type string.
 */
package br.com.pelnenia.blackjack.ceapay.help.domain.usecase

import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpInfoEntity
import kotlinx.coroutines.flow.Flow

interface HelpUseCase {
    fun getHelpInfo(type: String): Flow<List<HelpInfoEntity>>
}
