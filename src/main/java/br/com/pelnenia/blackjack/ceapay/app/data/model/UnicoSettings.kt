/*
 * Holds six mutable string settings, each defaulting to String.EMPTY, so an instance can be built
 * without arguments and filled in later.
 */
package br.com.pelnenia.blackjack.ceapay.app.data.model

import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

data class UnicoSettings(
    var bundleIdentifier: String = String.EMPTY,
    var hostInfo: String = String.EMPTY,
    var hostKey: String = String.EMPTY,
    var mobileSdkAppId: String = String.EMPTY,
    var projectId: String = String.EMPTY,
    var projectNumber: String = String.EMPTY
)
