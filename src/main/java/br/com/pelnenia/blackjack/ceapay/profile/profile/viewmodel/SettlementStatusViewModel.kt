/*
 * Loads the debit declaration for the previous year and exposes the outcome as a read-only
 * LiveData pair that observers split into an error message and an entity. getDebitDeclaration
 * starts each request and returns its Job.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.DebitDeclarationEntity
import br.com.pelnenia.blackjack.ceapay.profile.domain.usecase.ProfileUseCase
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.currentYear

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettlementStatusViewModel(
    private val profileUseCase: ProfileUseCase
) : BaseViewModel() {

    /**
     * The first value is the error message and the second is the entity; each posted pair fills
     * one side and leaves the other null.
     */
    private val _debitDeclarationPDF =
        MutableLiveData<Pair<String?, DebitDeclarationEntity?>>()
    val debitDeclarationPDF: LiveData<Pair<String?, DebitDeclarationEntity?>> = _debitDeclarationPDF

    fun getDebitDeclaration(): Job = launch {
        // The year is one less than currentYear(), so a value of N requests N - 1; postValue lets
        // the coroutine publish from any thread.
        profileUseCase.getDebitDeclaration(currentYear() - 1)
            .onError { error ->
                _debitDeclarationPDF.postValue(
                    error.errorMessage to null
                )
            }
            .onSuccess { entity ->
                _debitDeclarationPDF.postValue(
                    null to entity
                )
            }
    }
}
