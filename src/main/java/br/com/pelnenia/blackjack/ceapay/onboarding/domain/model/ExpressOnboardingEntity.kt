/*
 * Gson-mapped record of personal and address fields, each read and written under its annotated
 * JSON key, not its Kotlin name.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a partly filled instance or JSON with missing
 * keys still yields an object. houseNumber is a Double, so a numeric JSON value is expected.
 */
data class ExpressOnboardingEntity(
    @SerializedName("nomeMae")
    val mothersName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("cep")
    val cep: String? = null,
    @SerializedName("rua")
    val street: String? = null,
    @SerializedName("numeroCasa")
    val houseNumber: Double? = null,
    @SerializedName("bairro")
    val neighborhood: String? = null,
    @SerializedName("complemento")
    val complement: String? = null,
    @SerializedName("estado")
    val state: String? = null,
    @SerializedName("cidade")
    val city: String? = null
)
