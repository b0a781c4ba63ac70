package br.com.pelnenia.blackjack.ceapay.services.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response model related to an installments simulation
 *
 * @property transactionValue a [Double]
 */
data class CEAInstallmentsSimulationValue(
    @SerializedName("valorTransacao") val transactionValue: Double? = null,
)
