/*
 * Holds one shared remote config provider and one database provider, created when the object is
 * first used.
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.firebase

object Firebase {
    val remoteConfig = FBRemoteConfigProvider()
    val dataBase = FBDataBaseProvider()
}
