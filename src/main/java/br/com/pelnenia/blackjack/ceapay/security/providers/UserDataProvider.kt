/*
 * Holds mutable user and session fields. Redirection starts at HOME and the flags start false. The
 * ids, token and heartbeat ids start null, while name, email and card number start as empty
 * strings.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers

import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData

class UserDataProvider {

    var redirectionStatus = UserData.RedirectionStatus.HOME
    var biometricToken: String? = null
    var user: Int? = null
    var idStatus: Int? = null
    var idAccount: Int? = null
    var shouldAskForEvaluation = false
    var userName: String? = ""
    var email: String? = ""
    var cardNumber: String? = ""
    var heartbeatSessionId: String? = null
    var heartbeatSyncId: String? = null
    var isAppBlocked = false
    var askBiometry = false
    var userContractedInsurance = false
}
