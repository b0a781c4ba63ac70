/*
 * Defines length constants and '#'-placeholder mask patterns for document, date, postal code,
 * phone and key inputs, plus a helper that strips mask separators from text.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

val Int.Companion.CPF_LENGTH
    get() = 11

val Int.Companion.CNPJ_LENGTH
    get() = 14

val String.Companion.CPF_MASK
    get() = "###.###.###-##"

val String.Companion.CENSORED_CPF_MASK
    get() = "***.###.###-**"

val String.Companion.CNPJ_MASK
    get() = "##.###.###/####-##"

val String.Companion.DATE_MASK
    get() = "##/##/####"

val String.Companion.ZIP_CODE_MASK
    get() = "#####-###"

val String.Companion.RG_MASK
    get() = "##.###.###-#"

val String.Companion.LANDLINE_MASK
    get() = "(##) ####-####"

val String.Companion.CELLPHONE_MASK
    get() = "(##) #####-####"

val String.Companion.RANDOM_PIX_KEY_MASK
    get() = "########-####-####-####-############"

/**
 * Removes each separator constant in turn, and a null receiver yields String.EMPTY, so callers
 * always get a non-null string.
 */
fun String?.getUnmasked(): String {
    return this
        ?.replace(String.DOT, String.EMPTY)
        ?.replace(String.HYPHEN, String.EMPTY)
        ?.replace(String.BAR, String.EMPTY)
        ?.replace(String.PARENTHESES_OPEN, String.EMPTY)
        ?.replace(String.PARENTHESES_CLOSE, String.EMPTY)
        ?.replace(String.SPACE, String.EMPTY)
        ?.replace(String.COMMA, String.EMPTY)
        ?: String.EMPTY
}
