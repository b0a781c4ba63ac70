/*
 * Shows a product's reviews as a paged vertical list, sending row actions to the view model and
 * showing loading and error states. onCreate sets up the toolbar, the RecyclerView and the
 * observers before it calls startReviews. Review pages flow from viewModel.review into
 * pdpReviewAdapter. Both the adapter's refresh load state and the view model's viewState drive the
 * loading indicator. Either error path replaces the list with a single RefreshError item.
 */
package com.cysario.appcea.ui.activity.pdp.opinion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import com.cysario.appcea.databinding.ActivityProductOpinionBinding
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.ImageFullScreenActivity
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewFooterAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewStateAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewUiModel
import com.cysario.appcea.util.Selector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductOpinionActivity : CAActivity() {

    /**
     * NONE skips synchronization, which holds because the binding is only touched from lifecycle
     * callbacks on the main thread.
     */
    private val binding: ActivityProductOpinionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProductOpinionBinding.inflate(layoutInflater)
    }
    private val viewModel: ProductOpinionViewModel by viewModel()
    /**
     * The callbacks are passed by position, so their order must match PdpReviewAdapter's
     * constructor; each one forwards to the view model and drops any first argument it does not
     * use.
     */
    private val pdpReviewAdapter by lazy {
        PdpReviewAdapter(
            { viewModel.startReviews() },
            { _, filter ->
                viewModel.onFilterClicked(filter)
            },
            { _, withPhotos ->
                viewModel.photoFilterChanged(withPhotos)
            },
            { selectedIndex, images ->
                viewModel.reviewImageClick(selectedIndex, images)
            },
            { id, isUpvote ->
                viewModel.upvoteClick(id, isUpvote)
            }
        )
    }
    /**
     * One callback restarts the whole review load through the view model, while the other retries
     * only the paging adapter's failed load.
     */
    private val pdpReviewStateAdapter by lazy {
        PdpReviewStateAdapter(
            { viewModel.startReviews() },
            { pdpReviewAdapter.retry() }
        )
    }
    private val pdpReviewFooter by lazy { PdpReviewFooterAdapter() }

    private fun initObservers() {
        // Runs after every page update, so sawReviewOpinions can be called many times while the
        // list holds opinions.
        pdpReviewAdapter.addOnPagesUpdatedListener {
            pdpReviewAdapter.hasOpinions.let { hasOpinions ->
                pdpReviewFooter.enabled = hasOpinions
                pdpReviewStateAdapter.containsOpinions = hasOpinions

                if (hasOpinions) {
                    viewModel.sawReviewOpinions()
                }
            }
        }

        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is ProductOpinionViewState.Loading -> showLoading()
                is ProductOpinionViewState.Error -> {
                    hideLoading()
                    // showRefreshError suspends inside submitData, so it needs a coroutine, which
                    // lifecycleScope cancels when the activity is destroyed.
                    lifecycleScope.launch {
                        showRefreshError()
                    }
                }
                is ProductOpinionViewState.ReviewImageClick -> {
                    openImageFullScreenActivity(
                        selectedPosition = viewState.position,
                        images = viewState.images
                    )
                }
            }
        }

        lifecycleScope.launch {
            // Only the refresh state is watched, so append loads at the end of the list never show
            // or hide the full loading indicator.
            pdpReviewAdapter.loadStateFlow
                .map { it.refresh }
                .collectLatest {
                    when (it) {
                        is LoadState.Loading -> showLoading()
                        is LoadState.NotLoading -> hideLoading()
                        is LoadState.Error -> {
                            hideLoading()
                            showRefreshError()
                        }
                    }
                }
        }
        lifecycleScope.launch {
            // collectLatest cancels the pending submitData for the previous PagingData as soon as
            // a new one arrives, so only the newest stream is shown.
            viewModel.review.collectLatest {
                pdpReviewAdapter.submitData(it)
            }
        }
    }

    private fun initRecyclerView() {
        with(binding.recyclerviewProductOpinion) {
            val concatAdapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                pdpReviewAdapter.withLoadAdapterAndFooter(
                    false,
                    stateAdapter = pdpReviewStateAdapter,
                    footer = pdpReviewFooter
                )
            )

            layoutManager = LinearLayoutManager(
                this@ProductOpinionActivity, LinearLayoutManager.VERTICAL, false
            )
            setHasFixedSize(true)
            adapter = concatAdapter
        }
    }

    private suspend fun showRefreshError() {
        // Uses a one-item static PagingData, which replaces all loaded reviews until the next
        // submitData call.
        pdpReviewAdapter.submitData(PagingData.from(listOf(PdpReviewUiModel.RefreshError)))
    }

    private fun openImageFullScreenActivity(selectedPosition: Int, images: List<String>) {
        startActivity(
            ImageFullScreenActivity.createIntent(
                context = this,
                selectedPosition = selectedPosition,
                images = images
            )
        )
    }

    override fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        // The non-null assertion depends on setSupportActionBar having run on the line before.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(::onToolbarNavigationClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar(binding.toolbar)
        initRecyclerView()
        initObservers()
        viewModel.startReviews()
    }

    /**
     * Automatic screen tracking is turned off; onResume reports the screen through Selector
     * instead, so it is reported again each time the activity comes back to the front.
     */
    override fun trackScreenAutomatically() = false

    override fun onResume() {
        super.onResume()
        Selector.update(ScreenSelector.PRODUCT_OPINION)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onToolbarNavigationClick(view: View) = onBackPressed()

    companion object {
        const val EXTRA_PRODUCT_ID = "extra_product_id"
        const val EXTRA_PRODUCT_NAME = "extra_product_name"

        // Callers build the launch intent here, and both values are stored under the public extra
        // keys above.
        fun newIntent(context: Context, productId: String, productName: String) =
            Intent(context, ProductOpinionActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_PRODUCT_NAME, productName)
            }
    }
}
