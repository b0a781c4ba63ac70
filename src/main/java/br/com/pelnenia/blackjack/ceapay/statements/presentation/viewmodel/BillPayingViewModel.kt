package br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.security.extensions.onResult
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.SendMailRequestBody
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.useCases.StatementsUseCase
import kotlinx.coroutines.launch

class BillPayingViewModel(private val useCase: StatementsUseCase) : BaseViewModel() {

    private val _sendEmailResult = MutableLiveData<Pair<Boolean, String>>()

    /**
     * Must be set before sendEmail is called; while it is null, sendEmail does nothing and no
     * result is ever posted.
     */
    var invoiceData: StatementOpenInvoiceModel? = null

    val sendEmailResult: LiveData<Pair<Boolean, String>> = _sendEmailResult

    fun sendEmail(email: String) {
        // The invoice id travels as invoiceID in the mail request.
        invoiceData?.let { invoiceData ->
            sendEmailUsingBody(
                body = SendMailRequestBody(
                    email = email,
                    invoiceID = invoiceData.id
                )
            )
        }
    }

    /**
     * Posts through onResult with success false plus the error, or with success true alone. No
     * loading flag is raised here, unlike the installments request.
     */
    private fun sendEmailUsingBody(body: SendMailRequestBody) = launch {
        useCase.sendEmailUsingBody(
            body = body
        ).onError { error ->
            _sendEmailResult.onResult(success = false, error = error)
        }.onSuccess {
            _sendEmailResult.onResult(success = true)
        }
    }
}
