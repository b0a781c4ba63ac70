/*
 * Holds shared string constants: a support page address and an intent extra key.
 */
package br.com.pelnenia.blackjack.ceapay.common.util

object CommonConstants {

    const val SAC_URL = "https://www.retailer.example/pay/fale-conosco"
    const val EXTRA_KEY_NAVIGATION_FLOW = "extra_key_navigation_flow_locks"
}
