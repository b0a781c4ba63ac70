/*
 * Shows a measurement guide for one category and measurement type, both read from the launch
 * intent that newIntent builds. onCreate asks the view model to load the guide and then observes a
 * LiveData holding a Result. On success, the ranges become ViewPager pages with tabs, and the
 * subtitle and return texts are filled in. On failure, a feedback view offers a retry that reloads
 * the guide and shows the loading state again. handleLoading switches the loading, content and
 * feedback views together, so the other handlers run after it to adjust them.
 */
package com.cysario.appcea.feature.measureGuide.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayoutMediator
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityMeasureGuideBinding
import com.cysario.appcea.feature.measureGuide.ui.MeasureGuideViewModel
import com.cysario.appcea.feature.measureGuide.ui.adapter.MeasureSizePageAdapter
import com.cysario.appcea.feature.measureGuide.ui.model.MeasureRange
import com.cysario.appcea.feature.measureGuide.ui.model.MeasureTable
import com.cysario.appcea.feature.measureGuide.ui.model.MeasurementParams
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MeasureGuideActivity : AppCompatActivity() {

    private val binding: ActivityMeasureGuideBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMeasureGuideBinding.inflate(layoutInflater)
    }
    private val viewModel: MeasureGuideViewModel by viewModel()
    /**
     * A missing extra becomes an empty string, which is passed on to the view model unchanged.
     */
    private val categoryId: String by lazy {
        intent.getStringExtra(CATEGORY_ID_KEY).orEmpty()
    }
    private val measurementType: String by lazy {
        intent.getStringExtra(MEASUREMENT_TYPE_KEY).orEmpty()
    }

    companion object {
        private const val CATEGORY_ID_KEY = "categoryId"
        private const val MEASUREMENT_TYPE_KEY = "measurementType"

        fun newIntent(context: Context, categoryId: String, measurementType: String) =
            Intent(context, MeasureGuideActivity::class.java)
                .putExtra(CATEGORY_ID_KEY, categoryId)
                .putExtra(MEASUREMENT_TYPE_KEY, measurementType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The load is requested before observing, but LiveData hands its latest value to a new
        // active observer, so an early result is still delivered.
        viewModel.getMeasureGuide(MeasurementParams(category = categoryId, measurementType = measurementType))
        setupToolbar()
        setupObserveLiveData()
    }

    private fun setupToolbar() {
        supportActionBar?.apply {
            setSupportActionBar(binding.toolbar)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.apply {
            title = getString(R.string.measures_guide)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun setupObserveLiveData() {
        // Starts in the loading state: the spinner is shown and the content and feedback views are
        // hidden until a result arrives.
        handleLoading()
        viewModel.measureTableLiveData.observe(this) {
            it
                .onSuccess { measureTable ->
                    handleLoading(isShow = it.isSuccess.not())
                    handleSuccessViews(measureTable)
                    handleErrorView(isShow = it.isSuccess.not())
                }
                .onFailure { _ ->
                    handleLoading(isShow = it.isFailure.not())
                    handleErrorView(it.isFailure)
                }
        }
    }

    private fun handleLoading(isShow: Boolean = true) {
        binding.loading.vCaProgressRoot.isVisible = isShow
        binding.successContainer.isVisible = isShow.not()
        binding.feedback.isVisible = isShow.not()
    }

    private fun handleSuccessViews(measureTable: MeasureTable) {
        binding.successContainer.isVisible = true
        setupTabView(measureTable.ranges)
        // Blank texts from the guide fall back to the default string resources.
        binding.tvSubTitle.text =
            measureTable.measureDescription.takeIf { message -> message.isNotBlank() }
                ?: getString(R.string.measures_guide_description)
        binding.tvDevolution.text =
            measureTable.devolutionInfo.takeIf { message -> message.isNotBlank() }
                ?: getString(R.string.measures_guide_devolution_message)
    }

    private fun handleErrorView(isShow: Boolean) {
        binding.feedback.run {
            // The listener is set again on each call; a click reloads with the same parameters and
            // returns to the loading state.
            onClickAction {
                viewModel.getMeasureGuide(MeasurementParams(categoryId, measurementType))
                handleLoading()
            }
            isVisible = isShow
        }
    }

    private fun setupTabView(measureRanges: List<MeasureRange>) {
        binding.viewPager.apply {
            adapter = MeasureSizePageAdapter(
                supportFragmentManager,
                this@MeasureGuideActivity.lifecycle,
                measureRanges
            )
        }
        // Each tab takes its title from the range text at the same page index.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = measureRanges[position].range
        }.attach()
        // The tab row is hidden when there is one range or none.
        binding.tabLayout.isVisible = measureRanges.size > 1
    }
}
