/*
 * Shows the filter refine screen, with a list that joins one adapter per visible filter, a toolbar
 * with close and clean actions, and an apply button. The view model is built from the filters in
 * the launching intent. It drives the screen through LiveData that the activity observes for the
 * adapter list, scroll position, button state and the clean event. Each exit either returns a
 * filter list under EXTRA_FILTERS with RESULT_OK or finishes without setting a result.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityShowcaseRefineBinding
import com.cysario.appcea.refactoring.feature.showcase.refine.adapter.RefineAdapter
import com.cysario.appcea.refactoring.feature.showcase.refine.model.Filter
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterList
import com.cysario.appcea.ui.activity.CAActivity
import ela.cea.app.common.util.extension.observe

class RefineActivity : CAActivity() {

    private val binding: ActivityShowcaseRefineBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityShowcaseRefineBinding.inflate(layoutInflater)
    }

    /**
     * Built on first access from the observers in onCreate; a missing extra gives a null
     * FilterList, which leaves the adapter list and button state null.
     */
    private val viewModel: RefineViewModel by lazy {
        RefineViewModel(intent?.getParcelableExtra(EXTRA_FILTERS))
    }

    /**
     * Returns the full filter list, hidden filters included; if the view model holds none, the
     * screen closes without a result.
     */
    private fun refineAction() {
        viewModel.changeFilters?.let { setResult(it) }
        finish()
    }

    /**
     * Closing without applying sets no result, except after a clean, which is reported as an empty
     * list.
     */
    override fun onBackPressed() {
        if (viewModel.isCleanedUp) {
            //  User cleaned up filters, so send back an empty list
            setResult(listOf())
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupBinding()
        setupObservable()
    }

    private fun setupBinding() = with(binding) {
        aShowcaseRefineToolbar.setCloseClick { onBackPressed() }
        aShowcaseRefineToolbar.setTextAction(R.string.clean)
        aShowcaseRefineToolbar.setTextClick { viewModel.clear() }
        aShowcaseRefineToolbar.setTitle(getString(R.string.showcase_filter_title))
        aShowcaseRefineBtRefine.setOnClickListener { refineAction() }
    }

    private fun setupObservable() = with(viewModel) {
        // The clean action closes the screen at once with an empty filter list.
        this@RefineActivity.observe(cleanFilters) {
            if (it == true) {
                closeCleanFilters()
            }
        }

        this@RefineActivity.observe(adapterList) { list ->
            list?.let { setupRecycler(it) }
        }

        this@RefineActivity.observe(toPosition) { position ->
            position?.takeIf { it != null }?.let { scrollToTopPosition(it) }
        }

        this@RefineActivity.observe(buttonRefineEnabled) { enabled ->
            enabled?.takeIf { it != null }?.let { setButtonRefineEnabled(it) }
        }
    }

    /**
     * Each emission replaces the whole ConcatAdapter, so adapters appear in the order the view
     * model built them.
     */
    private fun setupRecycler(adapterList: List<RefineAdapter>) = with(binding) {
        aShowcaseRefineRvFilters.adapter = ConcatAdapter(adapterList)
        aShowcaseRefineRvFilters.itemAnimator = null
    }

    private fun scrollToTopPosition(position: Int) {
        binding.aShowcaseRefineRvFilters.layoutManager?.scrollToPosition(position)
    }

    private fun setButtonRefineEnabled(enabled: Boolean) {
        binding.aShowcaseRefineBtRefine.isEnabled = enabled
    }

    private fun closeCleanFilters() {
        setResult(listOf())
        finish()
    }

    /**
     * Wraps the list in the parcelable FilterList under the same EXTRA_FILTERS key used to launch
     * the screen.
     */
    private fun setResult(filters: List<Filter>) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_FILTERS, FilterList(filters)))
    }
}
