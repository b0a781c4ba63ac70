/*
 * Holds one account limit as read from JSON, with @SerializedName mapping the Portuguese keys onto
 * properties, and is Parcelable so it can be passed between Android components.
 */
package br.com.pelnenia.blackjack.ceapay.home.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a null default, so code reading a limit must handle absent
 * amounts, flags or type.
 */
@Parcelize
data class AccountLimit(
    @SerializedName("titulo")
    val title: String? = null,
    @SerializedName("descricao")
    val description: String? = null,
    @SerializedName("limiteTotal")
    val totalLimit: Double? = null,
    @SerializedName("limiteDisponivel")
    val availableLimit: Double? = null,
    @SerializedName("exibirNaHome")
    val showInHome: Boolean? = null,
    @SerializedName("tipo")
    val type: AccountLimitType? = null,
    @SerializedName("limiteUtilizado")
    val usedLimit: Double? = null
) : Parcelable
