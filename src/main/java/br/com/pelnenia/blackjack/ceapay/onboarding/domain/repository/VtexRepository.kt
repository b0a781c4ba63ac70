/*
 * Requests that a code be sent to the wrapped e-mail; the Flow reports only completion or failure.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository

import br.com.pelnenia.blackjack.ceapay.onboarding.data.vtex.model.VtexEmailEntity
import kotlinx.coroutines.flow.Flow

interface VtexRepository {
    fun sendCodeToEmail(email: VtexEmailEntity): Flow<Unit>
}
