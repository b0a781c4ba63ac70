/*
 * Login screen flows: biometric or form entry, plus reset-prompt and blocked states carrying a
 * dialog title and message.
 */
package com.cysario.appcea.refactoring.feature.login.ui

sealed class LoginFlow {
    object Biometric: LoginFlow()
    object Form: LoginFlow()
    data class LoginAskPasswordReset(val title: String, val msg: String): LoginFlow()
    data class LoginUserBlocked(val title: String, val msg: String): LoginFlow()
}
