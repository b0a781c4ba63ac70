package br.com.pelnenia.blackjack.ceapay.statements.domain.model

import android.os.Parcelable

import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Data class representing the whole response structure
 * @property barcode - the barcode that corresponds to the statement
 * @property paymentConditions - the payment conditions for the statement
 * @property invoiceCut - the cut date for the invoice
 * @property dueDate - the due date for the invoice payment
 * @property completeInstallmentsDetails - the complete details of each installment **parsed as a [List]
 * of [InstallmentDetail]**
 * @property resumedInstallmentsDetails - the resumed details of each installment **parsed as a
 * [List] of [InstallmentDetail]**
 * @see [InstallmentDetail]
 */
@Parcelize
data class InvoiceInstallmentsModel(
    @SerializedName("codigoDeBarras")
    val barcode: String = String.EMPTY,
    @SerializedName("condicoesPagamento")
    val paymentConditions: String = String.EMPTY,
    @SerializedName("corteFatura")
    val invoiceCut: String = String.EMPTY,
    @SerializedName("listaParcelamentoCompleta")
    val completeInstallmentsDetails: List<InstallmentDetail>? = listOf(),
    @SerializedName("listaParcelamentoResumida")
    val resumedInstallmentsDetails: List<InstallmentDetail>? = listOf(),
    @SerializedName("vencimentoFatura")
    val dueDate: String = String.EMPTY
) : Parcelable
