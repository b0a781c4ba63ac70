/*
 * Collects fixed strings for the pay app's contact channels, help documents, terms, privacy
 * policy, store listing and a few key names. Being const val, each one is inlined at compile time
 * wherever it is used.
 */
package br.com.pelnenia.blackjack.ceapay.security

object CEAConstants {
    const val EMAIL_CONTACT = "faleconosco@store.example"
    const val USER_EMAIL_EXTRA = "user_email_extra"

    const val CEAPAY_SAC = "https://www.store.example/pay/fale-conosco"
    const val CEAPAY_CHAT = "www.store.example/atendimento"
    const val CEAPAY_LP = "https://www.store.example/pay"
    const val CEAPAY_TERMS = "https://www.store.example/pay/termos-de-uso"
    const val TAXES_WEBSITE_ADDRESS = "https://images.store.example/pay/tarifario-pay.pdf"
    const val FAQ_WEBSITE_ADDRESS = "https://images.store.example/pay/perguntas-frequentes-pay.pdf"
    const val OMBUDSMAN_PHONE = "0800-000-0000"
    const val OTHER_LOCALES_PHONE = "0800-000-0001"
    const val CAPITALS_PHONE = "3003-0000"
    const val WHATSAPP_PHONE = "+550000000000"
    /**
     * Holds the tel URI scheme, which forms a dialer URI once a phone number is appended to it.
     */
    const val INTENT_PHONE_DATA = "tel:"
    const val INTENT_WHATSAPP = "https://wa.me/"
    const val CEA_PRIVACY_POLICIES = "https://www.store.example/politica-de-privacidade"

    const val APP_GOOGLE_PLAY_ADDRESS = "https://play.google.com/store/apps/details?id=br.com.pelnenia.mobile.ceapay"

    const val LOGIN_REDIRECT = "LOGIN_REDIRECT"
    const val LOGIN_CPF = "LOGIN_CPF"

    const val IS_FROM_HOME = "IS_FROM_HOME"
}
