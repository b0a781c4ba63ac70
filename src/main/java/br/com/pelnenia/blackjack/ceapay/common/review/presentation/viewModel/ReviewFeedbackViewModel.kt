/*
 * Keeps the state of the review feedback screen. loadReasons fetches the selectable reasons and
 * sendReview submits an evaluation, each in a coroutine launched on this view model's scope.
 * Results reach the UI only through the two LiveData fields. These are written with postValue, so
 * they can be set from a background thread.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewPostEntity
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.toRadioButtonEntity
import br.com.pelnenia.blackjack.ceapay.common.review.domain.useCase.ReviewUseCase
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.RadioButtonEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReviewFeedbackViewModel(private val reviewUseCase: ReviewUseCase) : BaseViewModel() {

    /**
     * On failure, first holds the error message and second is null. On success, first is null and
     * second holds the reasons.
     */
    private val _reasons = MutableLiveData<Pair<String?, List<RadioButtonEntity>?>>()
    val reasons: LiveData<Pair<String?, List<RadioButtonEntity>?>> = _reasons

    private val _sendReviewResult = MutableLiveData<Boolean>()
    val sendReviewResult: LiveData<Boolean> = _sendReviewResult

    /**
     * Returns the Job so the caller can wait for it or cancel it. Both outcomes post true, so
     * observers learn only that the request finished, not whether it succeeded.
     */
    fun sendReview(postEntity: ReviewPostEntity): Job = launch {
        reviewUseCase.sendEvaluation(postEntity)
            .onError {
                _sendReviewResult.postValue(true)
            }.onSuccess {
                _sendReviewResult.postValue(true)
            }
    }

    /**
     * Each call starts a new fetch, and whichever finishes last sets the observed value.
     */
    fun loadReasons() {
        launch {
            reviewUseCase.getReasons()
                .onError {
                    _reasons.postValue(Pair(it.errorMessage, null))
                }.onSuccess {
                    // Maps the fetched reasons into RadioButtonEntity items for the radio-button
                    // list.
                    _reasons.postValue(Pair(null, it.toRadioButtonEntity()))
                }
        }
    }
}
