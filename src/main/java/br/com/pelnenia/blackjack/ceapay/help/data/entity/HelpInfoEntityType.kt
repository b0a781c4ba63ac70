/*
 * Action types a help entry can carry, each parsed by Gson from the JSON string of the same name.
 */
package br.com.pelnenia.blackjack.ceapay.help.data.entity

import com.google.gson.annotations.SerializedName

enum class HelpInfoEntityType {
    @SerializedName("WEBVIEW")
    WEBVIEW,

    @SerializedName("WHATSAPP")
    WHATSAPP,

    @SerializedName("PHONE")
    PHONE,

    @SerializedName("STORE")
    STORE
}
