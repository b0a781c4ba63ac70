/*
 * Error text for the login screen, paired with the flow to show.
 */
package com.cysario.appcea.refactoring.feature.login.ui

data class LoginErrorModel(
    val message: String,
    val flowEnum: LoginFlow
)
