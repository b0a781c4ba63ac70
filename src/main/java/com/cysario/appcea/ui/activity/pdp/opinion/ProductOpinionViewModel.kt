/*
 * Backs the product review screen. It reads the product id and name from saved state and builds a
 * paged review stream that restarts whenever the id, the photo-only toggle or the selected filter
 * changes. Loading, error and image-click states are reported through one LiveData, and user
 * actions are forwarded to the analytics helper. Nothing loads until startReviews pushes the id
 * into productIdFlow. Upvotes run on the IO dispatcher and nothing waits for them.
 */
package com.cysario.appcea.ui.activity.pdp.opinion

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.review.ReviewFilterUiModel
import com.cysario.appcea.ui.activity.pdp.usecase.ProductReviewUseCase

import ela.cea.app.common.util.livedata.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ProductOpinionViewModel(
    savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val reviewUseCase: ProductReviewUseCase,
    private val productOpinionAnalytics: ProductOpinionAnalytics
) : ViewModel() {
    private val _viewState = SingleLiveEvent<ProductOpinionViewState>()
    val viewState: LiveData<ProductOpinionViewState> = _viewState

    /**
     * Null when the extra is absent; startReviews and upvoteClick then do nothing.
     */
    private val productId = savedStateHandle.get<String>("extra_product_id")
    private val productName = savedStateHandle.get<String>("extra_product_name")
    /**
     * replay = 1 lets the review pipeline still receive the id even if it starts collecting after
     * startReviews. DROP_OLDEST means tryEmit never fails; a newer id replaces the buffered one.
     */
    private val productIdFlow = MutableSharedFlow<String>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val reviewPhotoFirstFilter = MutableStateFlow(false)
    private val reviewSelectedFilter = MutableStateFlow(ReviewFilterUiModel.empty())

    /**
     * combine waits until all three sources have a value, with empty ids dropped. Each new
     * combination posts Loading and builds a paging flow. transformLatest cancels collection of
     * the previous flow, and cachedIn shares the paged data within viewModelScope.
     */
    @ExperimentalCoroutinesApi
    val review = combine(
        productIdFlow.filter { it.isNotEmpty() },
        reviewPhotoFirstFilter,
        reviewSelectedFilter.distinctUntilChanged { old, new -> old == new }
    ) { productId, photoFirstFilter, selectedFilter ->
        _viewState.postValue(ProductOpinionViewState.Loading)
        // This returns a Flow, so the catch below only sees exceptions thrown while the flow is
        // being created, not during paging.
        getOpinions(productId, photoFirstFilter, selectedFilter)
    }.transformLatest { emitAll(it) }.cachedIn(viewModelScope)

    init {
        // Runs once per ViewModel creation, before any review loads.
        productOpinionAnalytics.screenView(productName)
    }

    private suspend fun getOpinions(
        productId: String,
        photoFirstFilter: Boolean,
        selectedFilter: ReviewFilterUiModel
    ): Flow<PagingData<PdpReviewUiModel>> = try {
        reviewUseCase.getOpinions(
            productId = productId,
            isPictureFilterChecked = photoFirstFilter,
            showFilterOptions = true,
            filter = selectedFilter
        )
    } catch (e: Exception) {
        // postValue is used because this may run off the main thread. Returning an empty flow
        // keeps the combine alive, so a later filter change retries the load.
        _viewState.postValue(ProductOpinionViewState.Error(e))
        emptyFlow<PagingData<PdpReviewUiModel>>()
    }

    fun onFilterClicked(item: ReviewFilterUiModel) {
        // tryEmit on a MutableStateFlow always returns true, so the analytics call runs on every
        // click, even for the same filter.
        if (reviewSelectedFilter.tryEmit(item)) {
            productOpinionAnalytics.reviewFilter(item.text)
        }
    }

    fun photoFilterChanged(isChecked: Boolean) {
        if (reviewPhotoFirstFilter.tryEmit(isChecked)) {
            productOpinionAnalytics.pictureFilter(isChecked)
        }
    }

    fun reviewImageClick(position: Int, images: List<String>) {
        // Setting value directly requires the main thread.
        _viewState.value = ProductOpinionViewState.ReviewImageClick(position, images)
        productOpinionAnalytics.reviewImageClick()
    }

    fun sawReviewOpinions() {
        // The analytics helper itself limits this event to one per screen instance.
        productOpinionAnalytics.sawReviewOpinions()
    }

    fun startReviews() {
        productId?.let {
            // Calling this again re-emits the same id, which the shared flow does not deduplicate,
            // so the reviews reload.
            productIdFlow.tryEmit(it)
        }
    }

    fun upvoteClick(opinionId: String, upvoteSelected: Boolean) {
        productId?.let {
            // The job is tied to viewModelScope; its result and any failure are not observed here.
            viewModelScope.launch(ioDispatcher) {
                reviewUseCase.upvote(it, opinionId, upvoteSelected)
            }
        }
    }
}
