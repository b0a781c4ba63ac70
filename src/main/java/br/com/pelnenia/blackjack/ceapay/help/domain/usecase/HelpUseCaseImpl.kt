/*
 * Implements the use case by passing the type straight to the injected repository and returning
 * its Flow as is, with no filtering or mapping.
 */
package br.com.pelnenia.blackjack.ceapay.help.domain.usecase

import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpInfoEntity
import br.com.pelnenia.blackjack.ceapay.help.domain.repository.HelpRepository
import kotlinx.coroutines.flow.Flow

class HelpUseCaseImpl(private val helpRepository: HelpRepository) : HelpUseCase {
    override fun getHelpInfo(type: String): Flow<List<HelpInfoEntity>> {
        return helpRepository.getHelpInfo(type)
    }
}
