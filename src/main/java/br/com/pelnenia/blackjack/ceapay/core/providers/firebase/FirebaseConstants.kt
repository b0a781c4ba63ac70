/*
 * Holds constant key strings for remote configuration values, so every caller spells each key the
 * same way.
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.firebase

object FirebaseConstants {
    const val ANDROID_VERSION_CONFIG = "androidVersion"
    const val FUSION_APP_WARNING_CONFIG = "fusionAppWarningInterval"
    const val BLOCK_CEA_PAY_CONFIG = "blockCeaPay"
    const val IS_DYNAMIC_CVV_ACTIVE = "dynamicCvvEnabled"
}
