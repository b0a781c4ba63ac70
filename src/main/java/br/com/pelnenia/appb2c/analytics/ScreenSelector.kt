/*
 * Enumerates screens, each paired with a path string in nameOfScreen. Several paths repeat
 * ScreenName constants as separate literals, so changing a path in one place does not change it in
 * the other. Most paths start with a slash, but the pickup entries do not.
 */
package br.com.pelnenia.appb2c.analytics

enum class ScreenSelector(val nameOfScreen: String) {
    HOME("/"),
    CART("/checkout/sacola"),
    /**
     * Ends with a slash, like MISSION_DETAIL and EMOJI_DETAIL, while BUY_LOOK extends the same
     * prefix with a fixed segment.
     */
    PRODUCT_DETAILS("/produto/"),
    SEARCH_RESULT("/busca/resultado"),
    SEARCH_NOT_FOUND("/busca/nenhum-resultado"),
    SHOWCASE("/vitrine"),
    CHECKOUT_STORE("/checkout/sacola/retire-na-loja"),
    CHECKOUT_REVISION("/checkout/revisao"),
    CHECKOUT_ADDRESS("/checkout/endereco-entrega"),
    CHECKOUT_DELIVERY("/checkout/tipo-de-entrega"),
    CHECKOUT_PAYMENT("/checkout/forma-de-pagamento"),
    CHECKOUT_PIX("/checkout/pix/realizar-pagamento"),
    CHECKOUT_SUCCESS("/compra-concluida"),
    BRADESCO_CARD_DETAILS("/bradesco_app_card_detail"),
    BRADESCO_CARD_LIST("/bradesco_app_card_list"),
    BRADESCO_CARD_PAYMENT("/bradesco_app_card_payment"),
    BRADESCO_CARD_STATEMENT("/bradesco_app_card_statement"),
    FIND_STORE("/encontrar-lojas"),
    BUY_LOOK("/produto/compre-o-look"),
    DRIVE_THRU("/home/clique-e-retire"),
    STORE_DETAILS("/detalhes-loja"),
    ATTENDANCE("/atendimento"),
    REFINE("/vitrine/refinar"),
    ABOUT_APP("/minha-conta/sobre-o-app"),
    CHANGE_PASSWORD("/minha-conta/alterar-senha"),
    PRIVACY_POLICY("/minha-conta/politica-privacidade"),
    USAGE_TERMS("/minha-conta/termos-de-uso"),
    APP_USAGE_RULES("/minha-conta/condicoes-regras-app"),
    EDIT_ACCOUNT("/minha-conta/editar-conta"),
    LOGIN("/login"),

    LOYALTY("/ceaevc/inicio"),
    MISSION_LIST("/ceaevc/missoes"),
    /**
     * Differs from MISSION_LIST only by the trailing slash, so the two remain distinct strings;
     * EMOJI_DETAIL and EMOJI_LIST follow the same pattern.
     */
    MISSION_DETAIL("/ceaevc/missoes/"),
    EMOJI_LIST("/ceaevc/emojis"),
    EMOJI_DETAIL("/ceaevc/emojis/"),
    VOUCHER_LIST("/ceaevc/vouchers"),
    LIKES_EXTRACT("/ceaevc/extrato-de-likes"),
    WALLET("/ceaevc/carteirinha"),
    ORDERS("/meus-pedidos"),

    // PERFIL USUARIO
    PROFILE("/minha-conta"),
    /**
     * PROFILE uses the same path as ScreenName.MY_ACCOUNT, and these profile entries extend it
     * with sub-paths; PROFILE_ORDERS differs from ORDERS by that prefix.
     */
    PROFILE_RETURNS_CHANGES("/minha-conta/trocas-e-devolucoes"),
    PROFILE_DELIVERY_ADDRESS("/minha-conta/enderecos"),
    PROFILE_DELIVERY_ADDRESS_EDIT("/minha-conta/editar-endereco"),
    PROFILE_WISHLIST("/minha-conta/lista-de-desejos"),
    PROFILE_SETTINGS("/minha-conta/configuracoes"),
    PROFILE_ORDERS("/minha-conta/meus-pedidos"),

    CEAEVC("/coe"),
    QRCODE("/QrCode"),
    QRCODE_DIALOG("/leitor-codigo-qr"),
    RELATIONSHIP_PROGRAM("/ceaevc/faca-parte"),
    BARCODE_SCANNER("/consultar-produto/ler-codigo"),
    BARCODE_INPUT("/consultar-produto/digitar-codigo"),

    MIMO_WEB_LIVE("/checkout/live-cea"),
    /**
     * These dialog paths are equal to the ScreenName.SCREEN_NAME_* constants, and PAYMENT_METHODS
     * equals PAYMENT_METHODS_SCREEN_VIEW.
     */
    CEA_PAY_DIALOG_PRE_APPROVED("/cea-pay-pre-aprovado"),
    CEA_PAY_DIALOG_NOT_PRE_APPROVED("/cea-pay-sem-pre-aprovado"),
    CEA_PAY_DIALOG_FIRST_PURCHASE("/cea-pay-nunca-usou-o-cartao"),
    CEA_PAY_DIALOG_CARD_AUTO_IMPORT("/checkout/forma-pagamento/cartao-cea-pay/cadastro-automatico"),
    CEA_PAY_DIALOG_CVV_AUTO_IMPORT("/checkout/forma-pagamento/cea-pay/autopreencher-cvv"),
    CEA_PAY_DIALOG_DUPLICATED_CARD("/checkout/forma-pagamento/cartao-cea-pay/cartao-ja-cadastrado"),
    PAYMENT_METHODS("/saiba-mais-formas-de-pagamento"),

    // NOTIFICATIONS_SETTINGS
    NOTIFICATIONS_SETTINGS("/minha-conta/configuracoes/notificacoes"),

    // PRODUCT SCREENS
    PRODUCT_OPINION("/product/%s/review"),
    /**
     * Copies ScreenName values, including the two pickup paths without a leading slash;
     * PRODUCT_OPINION above keeps the %s placeholder that must be formatted.
     */
    PICKUP_IN_STORE_SELECT("escolha-a-loja"),
    PICKUP_IN_STORE("retire-na-loja"),
    SELECT_SIZE("/selecione-o-tamanho"),

    /**
     * Its path is a single dash rather than a slash-prefixed route.
     */
    OTHER("-")
}
