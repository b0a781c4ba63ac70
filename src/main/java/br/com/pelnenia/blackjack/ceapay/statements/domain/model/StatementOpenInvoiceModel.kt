/*
 * Holds one open statement invoice parsed from JSON with Gson, with each Portuguese key mapped to
 * a property by @SerializedName, and passed between Android components as a Parcelable. Every
 * field is nullable, and only status has no default.
 */
package br.com.pelnenia.blackjack.ceapay.statements.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every primary-constructor property, the var ones included. Gson
 * matches keys exactly, so ValorUltimaFatura must arrive capitalised.
 */
@Parcelize
data class StatementOpenInvoiceModel(
    @SerializedName("codigoBarra")
    val barcode: String? = null,
    @SerializedName("dataVencimento")
    val dueDate: String? = null,
    @SerializedName("faturaValida")
    val isAValidInvoice: Boolean? = false,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("valorMinimo")
    val minimumPaymentValue: Double? = null,
    @SerializedName("valorTotal")
    val totalDueValue: Double? = null,
    @SerializedName("valorPago")
    val totalPaidValue: Double? = null,
    @SerializedName("statusFatura")
    val status: StatementInvoiceStatus?,
    @SerializedName("ValorUltimaFatura")
    var lastStatementValue: Double? = null,
    @SerializedName("pagavel")
    var payable: Boolean? = false,
    @SerializedName("parcelavel")
    var installmentable: Boolean? = false,
    @SerializedName("codigoPix")
    var pixCode: String? = null
) : Parcelable
