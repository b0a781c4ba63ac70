/*
 * Action strings for opening the account feature or legacy login, plus account feature entries as
 * an enum.
 */
package br.com.pelnenia.core.navigation.feature

object AccountModuleConstants {
    const val MODULE_ACTION = "AccountFeature.open"
    const val LEGACY_LOGIN_ACTION = "Login.open"

    enum class FeaturesEnum {
        LOGIN,
        REGISTRATION,
        RESET_PASSWORD,
        CREATE_PASSWORD,
        PROFILE,
        VALIDATE_TOKEN,
        CONGRATULATIONS
    }
}
