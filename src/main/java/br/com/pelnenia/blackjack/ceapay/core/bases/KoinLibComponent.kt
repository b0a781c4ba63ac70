/*
 * Implementers resolve their dependencies from the Koin instance held by CeaPayKoinHolder instead
 * of the global Koin context.
 */
package br.com.pelnenia.blackjack.ceapay.core.bases

import br.com.pelnenia.blackjack.ceapay.app.di.CeaPayKoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

public interface KoinLibComponent : KoinComponent {
    override fun getKoin(): Koin {
        return CeaPayKoinHolder.koinApplication.koin
    }
}
