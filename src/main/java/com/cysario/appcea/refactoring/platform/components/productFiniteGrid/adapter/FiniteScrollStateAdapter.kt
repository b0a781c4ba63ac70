/*
 * A footer that turns the paging append LoadState into a row, either a loading row or a small
 * feedback row with a message and an optional button. getStateViewType maps the state to a
 * FiniteScrollViewType ordinal. onCreateViewHolder picks the holder class by whether the state is
 * an error. onBindViewHolder fills only feedback holders, choosing the text and click handler from
 * the type of the error's exception. The two callbacks reach the feedback button unchanged;
 * retryClick is used for generic errors and feedbackClick for finish errors.
 */
package com.cysario.appcea.refactoring.platform.components.productFiniteGrid.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.api.FinishScrollException
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.api.FinishScrollNoMoreProductsException
import com.cysario.appcea.refactoring.platform.components.feedback.model.SmallFeedbackModel
import com.cysario.appcea.refactoring.platform.components.productFiniteGrid.FiniteScrollViewType
import ela.cea.app.common.util.extension.inflateViewHolder

class FiniteScrollStateAdapter(
    private val retryClick: (view: View) -> Unit,
    private val feedbackClick: (view: View) -> Unit
) : LoadStateAdapter<FiniteScrollStateViewHolder>() {

    override fun onBindViewHolder(holder: FiniteScrollStateViewHolder, loadState: LoadState) {
        when (holder) {
            is SmallFeedbackViewHolder -> handleStateError(holder, loadState)
            else -> Unit
        }
    }

    override fun getStateViewType(loadState: LoadState): Int {
        return when (loadState) {
            is LoadState.Loading -> FiniteScrollViewType.LOADING.ordinal
            is LoadState.Error -> handleErrorState(loadState)
            is LoadState.NotLoading -> handleNotLoadingState(loadState)
        }
    }

    private fun handleErrorState(loadState: LoadState.Error): Int {
        // Any error that is a FinishScrollException yields FINISH; every other error yields ERROR.
        return if (loadState.error is FinishScrollException) {
            FiniteScrollViewType.FINISH.ordinal
        } else {
            FiniteScrollViewType.ERROR.ordinal
        }
    }

    private fun handleNotLoadingState(loadState: LoadState.NotLoading): Int {
        // This branch matters only if the footer is shown while not loading. By default
        // LoadStateAdapter displays itself only for Loading and Error.
        return if (loadState.endOfPaginationReached) {
            FiniteScrollViewType.SUCCESS.ordinal
        } else {
            FiniteScrollViewType.FINISH.ordinal
        }
    }

    private fun handleStateError(holder: SmallFeedbackViewHolder, loadState: LoadState) {
        // The check also smart-casts loadState so that loadState.error can be read below.
        if (loadState is LoadState.Error) {
            holder.run {
                val context = itemView.context
                // FinishScrollNoMoreProductsException is tested before FinishScrollException. If
                // it is a subtype, it therefore gets the message without a button rather than the
                // finish message with a button.
                val model = when (loadState.error) {
                    is FinishScrollNoMoreProductsException -> {
                        SmallFeedbackModel(
                            message = context.getString(R.string.finite_scroll_no_more_items_info_no_load),
                            textButton = null,
                            click = {}
                        )
                    }

                    is FinishScrollException -> {
                        SmallFeedbackModel(
                            message = context.getString(R.string.finite_scroll_no_more_items_info),
                            textButton = context.getString(R.string.finite_scroll_no_more_items_button),
                            click = feedbackClick
                        )
                    }

                    else -> {
                        SmallFeedbackModel(
                            message = context.getString(R.string.finite_scroll_error_info),
                            textButton = context.getString(R.string.finite_scroll_error_button),
                            click = retryClick
                        )
                    }
                }

                bind(model)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): FiniteScrollStateViewHolder {
        // The holder class follows the state, not the view type: only Error gets a feedback
        // holder, while Loading and NotLoading both get LoadingViewHolder.
        return when (loadState) {
            is LoadState.Error -> {
                SmallFeedbackViewHolder(parent.inflateViewHolder(R.layout.item_small_feedback))
            }

            else -> {
                LoadingViewHolder(parent.inflateViewHolder(R.layout.item_pdp_review_loading))
            }
        }
    }
}
