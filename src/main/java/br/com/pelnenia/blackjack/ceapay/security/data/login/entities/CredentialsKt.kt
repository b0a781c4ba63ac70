@file:JvmName("CredentialsKt")

package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

/**
 * JSON is built by hand, so a password of a"b is written as a\"b inside txPassword.
 */
fun Credentials.prepareToEncrypt(): String =
    "{\"cdUser\":\"" + username.escapeJson() + "\",\"txPassword\":\"" + password.escapeJson() + "\",\"nuOffice\":149}"

fun CredentialsResponse.prepareToEncrypt(): String =
    "{\"token\":\"" + token + "\"}"

// Escapes backslashes and quotes so the value stays inside its JSON string literal
private fun String.escapeJson(): String =
    replace("\\", "\\\\").replace("\"", "\\\"")
