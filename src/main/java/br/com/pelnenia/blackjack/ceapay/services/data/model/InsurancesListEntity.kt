/*
 * Models a list of insurances as an ArrayList subclass, which lets Gson read a top-level JSON
 * array straight into this type. Each element is a Parcelable item whose fields may all be null.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

class InsurancesListEntity() : ArrayList<InsurancesListEntity.InsurancesListEntityItem>() {

    /**
     * Adds the given items in argument order, so a list can be built without JSON.
     */
    constructor(vararg items: InsurancesListEntityItem) : this() {
        addAll(items.toMutableList())
    }

    /**
     * Name reads from either "nome" or "nomeSeguro". The contracted id is numeric, while the
     * proposed insurance id is a string.
     */
    @Keep
    @Parcelize
    data class InsurancesListEntityItem(
        @SerializedName("descricao")
        val description: String? = null,
        @SerializedName("codigoSeguro")
        val code: String? = null,
        @SerializedName("idAdesao")
        val contractedInsuranceId: Int? = null,
        @SerializedName("idTermoSeguro")
        val termsId: String? = null,
        @SerializedName("idSeguro")
        val proposedInsuranceId: String? = null,
        @SerializedName(
            value = "nome",
            alternate = ["nomeSeguro"],
        )
        val name: String? = null,
        @SerializedName("status")
        val status: String? = null,
    ) : Parcelable
}
