/*
 * Declares the Retrofit GET endpoint that returns a list of HelpInfoEntity, sending the type as
 * the tipo query parameter, which defaults to HelpType.NORMAL.
 */
package br.com.pelnenia.blackjack.ceapay.help.data.remote

import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpInfoEntity
import br.com.pelnenia.blackjack.ceapay.help.data.entity.HelpType
import retrofit2.http.GET
import retrofit2.http.Query

interface HelpAPI {
    @GET(HELP_INFO)
    suspend fun getHelpInfo(
        @Query("tipo") type : String = HelpType.NORMAL.type
    ) : List<HelpInfoEntity>

    companion object {
        private const val HELP_INFO = "VBJRFS1.0/sac"
    }
}
