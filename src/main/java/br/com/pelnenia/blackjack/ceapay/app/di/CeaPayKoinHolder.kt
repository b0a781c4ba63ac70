/*
 * Holds a replaceable KoinApplication, which starts empty and is not registered globally.
 */
package br.com.pelnenia.blackjack.ceapay.app.di

import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object CeaPayKoinHolder {
    var koinApplication: KoinApplication = koinApplication { }
}
