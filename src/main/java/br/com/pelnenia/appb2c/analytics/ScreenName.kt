/*
 * Holds screen path constants, plus a mutable last-screen value that Tracker error reports read.
 */
package br.com.pelnenia.appb2c.analytics

object ScreenName {
    const val CONSULT_PRODUCT = "/consultar-produto"
    const val MY_ACCOUNT = "/minha-conta"
    const val SIGN_UP_SUCCESS = "/crie-sua-conta/sucesso"
    const val CHECKOUT = "/checkout"

    const val PAYMENT_METHODS_SCREEN_VIEW = "/saiba-mais-formas-de-pagamento"
    /**
     * Contains a %s format placeholder, so it has to be formatted with a value before it is a
     * complete path.
     */
    const val PRODUCT_OPINION = "/product/%s/review"
    const val SELECT_SIZE = "/selecione-o-tamanho"
    /**
     * Unlike the other paths, this one and PICKUP_IN_STORE have no leading slash.
     */
    const val PICKUP_IN_STORE_SELECT = "escolha-a-loja"
    const val PICKUP_IN_STORE = "retire-na-loja"

    const val SEARCH = "/busca"
    const val SCREEN_NAME_CVV_AUTO_IMPORT = "/checkout/forma-pagamento/cea-pay/autopreencher-cvv"
    const val SCREEN_NAME_DUPLICATED_CARD_AUTO_IMPORT =
        "/checkout/forma-pagamento/cartao-cea-pay/cartao-ja-cadastrado"
    const val SCREEN_NAME_FIRST_PURCHASE = "/cea-pay-nunca-usou-o-cartao"
    const val SCREEN_NAME_NOT_PRE_APPROVED = "/cea-pay-sem-pre-aprovado"
    const val SCREEN_NAME_PRE_APPROVED = "/cea-pay-pre-aprovado"
    const val SCREEN_NAME_PAYMENT_METHOD_CEA_PAY = "/checkout/forma-pagamento/cartao-cea-pay"
    const val SCREEN_NAME_PAYMENT_METHOD_CEA_PAY_AUTO_REGISTER =
        "/checkout/forma-pagamento/cartao-cea-pay/cadastro-automatico"

    /**
     * Starts empty and is shared by the whole process. Tracker.runCatchingError copies it into
     * AppError.screenName, so an error raised before any assignment carries no screen.
     */
    var mostRecentScreen: String = ""
}
