/*
 * Maps each tracked screen to a path string and turns it into a screen-view event. Every constant
 * uses the same event name, "screenView". The properties put the "/cea-pay" prefix in front of the
 * path, either as a plain string or as a one-entry map under the key "screenName".
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.events.enums

enum class ScreenViewEventEnum(val screenName: String) {
    /**
     * NONE has an empty path, so its prefixed name and its params value are just "/cea-pay".
     */
    NONE(""),
    LOGIN("/login"),
    LOGIN_FORGOT_PASSWORD("/login/esqueci-a-senha"),
    LOGIN_RECOVERY_CODE("/login/codigo-recuperacao"),
    LOGIN_SAC_ERROR("/login/erro-sac"),
    IMPORT_CARD_DATA_ERROR("/login/erro-importar-dados-cartao"),
    ONBOARDING_P1_CARD("/onboarding/p1/fazer-cartao"),
    ONBOARDING_P1_TERMS("/onboarding/p1/termos-de-uso"),
    ONBOARDING_P1_SIGNATURE("/onboarding/p1/assinatura"),
    ONBOARDING_P2_YOUR_SELFIE("/onboarding/p2/sua-selfie"),
    ONBOARDING_P2_DOCUMENT("/onboarding/p2/documento"),
    ONBOARDING_P2_PIC_DOCUMENT("/onboarding/p2/foto-documento"),
    ONBOARDING_P3_ADDRESS("/onboarding/p3/endereco"),
    ONBOARDING_P3_SIGNATURE("/onboarding/p3/assinatura"),
    ONBOARDING_APPROVED("/onboarding/aprovado"),
    ONBOARDING_REJECTED("/onboarding/reprovado"),
    FIRST_ACCESS_ENTER_CPF("/primeiro-acesso/informe-cpf"),
    FIRST_ACCESS_CONFIRM_SMS("/primeiro-acesso/confirma-sms"),
    FIRST_ACCESS_ENTER_ACCOUNT_CEA("/primeiro-acesso/entrar-conta-cea"),
    FIRST_ACCESS_LOGIN("/primeiro-acesso/login"),
    FIRST_ACCESS_CREATE_ACCOUNT("/primeiro-acesso/criar-conta-cea-pay"),
    FIRST_ACCESS_VALIDATE_EMAIL("/primeiro-acesso/validar-email"),
    FIRST_ACCESS_PASSWORD_CREATED("/primeiro-acesso/senha-criada"),
    CONTROLLED_AREA_HOME("/area-logada/home"),
    CONTROLLED_AREA_STATEMENT("/area-logada/extrato"),
    CONTROLLED_AREA_INVOICE_PAY("/area-logada/pagar-fatura"),
    CONTROLLED_AREA_MAKE_CONTACT("/area-logada/entre-em-contato");

    /**
     * This is the same for every constant, so the screen is told apart only by the screen name.
     */
    val tagName
        get() = SCREEN_VIEW

    /**
     * For example, LOGIN gives "/cea-pay/login".
     */
    val screenNameWithPrefix
        get() = "$CEA_PAY_PREFIX$screenName"

    /**
     * This builds the same prefixed string as screenNameWithPrefix. For example,
     * ONBOARDING_APPROVED gives {"screenName" to "/cea-pay/onboarding/aprovado"}.
     */
    val params
        get() = mapOf(PARAM_SCREEN_NAME to "$CEA_PAY_PREFIX$screenName")

    companion object {
        const val PARAM_SCREEN_NAME = "screenName"
        const val CEA_PAY_PREFIX = "/cea-pay"
        const val SCREEN_VIEW = "screenView"
    }
}
