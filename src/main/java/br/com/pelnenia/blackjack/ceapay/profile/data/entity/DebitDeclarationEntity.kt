/*
 * Gson-mapped file payload holding a nullable name and a nullable content string.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

import com.google.gson.annotations.SerializedName

data class DebitDeclarationEntity(
    @SerializedName("nomeArquivo")
    val fileName: String?,
    @SerializedName("valorArquivo")
    val fileBase64: String?
)
