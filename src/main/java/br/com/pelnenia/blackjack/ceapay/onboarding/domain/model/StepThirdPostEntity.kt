/*
 * Holds one record of personal, address, identity document, phone, income and proposal fields,
 * with Gson reading and writing each property under the JSON key in its SerializedName rather than
 * its Kotlin name. Every property is nullable and defaults to null, so Kotlin also generates a
 * no-argument constructor, and a key missing from the JSON leaves that property null.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor only, so a new field
 * declared there is parcelled automatically, while one declared in the class body would not be.
 */
@Parcelize
data class StepThirdPostEntity(
    @SerializedName("cartao_fatura_vencimento")
    val cardDueDate: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("endereco_bairro")
    val addressNeighborhood: String? = null,
    @SerializedName("endereco_cep")
    val addressZipcode: String? = null,
    @SerializedName("endereco_cidade")
    val addressCity: String? = null,
    @SerializedName("endereco_complemento")
    val addressComplement: String? = null,
    @SerializedName("endereco_logradouro")
    val addressStreet: String? = null,
    @SerializedName("endereco_numero")
    val addressNumber: String? = null,
    @SerializedName("endereco_uf_sigla")
    val addressFU: String? = null,
    @SerializedName("filiacao_mae_nome")
    val mothersName: String? = null,
    @SerializedName("id_assinatura")
    val idSignature: String? = null,
    @SerializedName("id_etapa")
    val idStep: Int? = null,
    @SerializedName("id_proposta")
    val idProposal: Int? = null,
    @SerializedName("rg_data_emissao")
    val issuerDateRG: String? = null,
    @SerializedName("rg_numero")
    val numberRG: String? = null,
    @SerializedName("rg_orgao_emissor")
    val issuerRG: String? = null,
    @SerializedName("telefones_ddd")
    val phoneDDD: String? = null,
    @SerializedName("telefones_numero")
    val phoneNumber: String? = null,
    @SerializedName("cpf")
    val socialSecNo: String? = null,
    @SerializedName("data_nascimento")
    val birthDate: String? = null,
    @SerializedName("assinatura_termo_aceite")
    val originalSignatureId: String? = null,
    @SerializedName("nome")
    val name: String? = null,
    @SerializedName("renda_principal_valor")
    val incomeValue: String? = null
) : Parcelable
