/*
 * Next-step outcomes of a redirect query, matched on their wire strings.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model

enum class RedirectFlow(val value: String) {
    SAC("TELA_SAC"),
    BLOCKED_SAC("TELA_SAC_BLOQUEIO"),
    SMS("SMS_TOKEN"),
    BIOMETRY("BIOMETRIA"),
    BLOCKED_DAY("BLOQUEIO_24_HORAS"),
    BYPASS("BYPASS")
    ;

    companion object {
        /**
         * Unknown or null strings fall back to BIOMETRY, so fromString("X") returns BIOMETRY.
         */
        fun fromString(value: String?) = values().firstOrNull { it.value == value } ?: BIOMETRY
    }
}
