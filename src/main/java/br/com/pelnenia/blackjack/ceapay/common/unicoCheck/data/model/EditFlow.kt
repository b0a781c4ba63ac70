/*
 * Editing flows whose string values can be sent as the "fluxo" query parameter of the check and
 * redirect calls.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model

/**
 * MY_ACCOUNT's value uses a hyphen where every other multi-word value uses underscores.
 */
enum class EditFlow(val value: String) {
    RESET_PASSWORD_BY_FORGET("REDEFINIR_SENHA_ESQUECIMENTO"),
    CHANGE_ADDRESS("ALTERAR_ENDERECO"),
    CHANGE_PHONE("ALTERAR_CELULAR"),
    CHANGE_EMAIL("ALTERAR_EMAIL"),
    REGISTER_PASSWORD("CADASTRAR_SENHA"),
    UNLOCK_CARD_TEMPORARY("DESBLOQUEAR_CARTAO_TEMPORARIO"),
    RESET_PASSWORD_BY_BLOCK("REDEFINIR_SENHA_TENTATIVA"),
    CARD_DATA("DADOS_CARTAO"),
    GENERATE_CVV("GERAR_CVV"),
    MY_ACCOUNT("MINHA-CONTA"),
    EXPRESS("EXPRESS"),
    PERSONAL_LOAN("ADESAO_EMPRESTIMO_PESSOAL"),
    EMPTY("EMPTY")
}
