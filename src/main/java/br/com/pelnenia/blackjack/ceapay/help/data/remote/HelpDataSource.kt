/*
 * Exposes the help endpoint as a Flow by running the suspending HelpAPI call inside the call
 * helper inherited from BaseDataSource.
 */
package br.com.pelnenia.blackjack.ceapay.help.data.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpInfoEntity
import kotlinx.coroutines.flow.Flow

class HelpDataSource(
    private val api : HelpAPI
) : BaseDataSource() {
    fun getHelpInfo(
        type : String
    ) : Flow<List<HelpInfoEntity>> = call { api.getHelpInfo(type) }
}
