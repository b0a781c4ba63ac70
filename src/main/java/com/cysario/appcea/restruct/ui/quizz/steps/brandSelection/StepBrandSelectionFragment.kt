/*
 * Shows one quiz step as a two-column staggered grid of brand images that the user picks from,
 * either one at a time or several, and sends each selection to StepBrandSelectionViewModel. On
 * view creation it first binds the view model's indicators, invalid-form messages and item list to
 * the view. It then starts the view model with the QuizzResult from the arguments and reads the
 * first field of that result to fill the title, the previous button and the grid. That field's
 * multipleSelection flag picks the adapter, and the same flag goes back with every selection.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.brandSelection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepBrandSelectionBinding
import com.cysario.appcea.refactoring.platform.extension.config
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.adapters.BaseBrandSelectionAdapter
import com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.adapters.MultiBrandSelectionAdapter
import com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.adapters.SingleBrandSelectionAdapter
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepBrandSelectionFragment : BaseStepMissionsFragment(R.layout.fragment_step_brand_selection), BaseBrandSelectionAdapter.OnBrandItemSelected {
    private val binding by viewBinding(FragmentStepBrandSelectionBinding::bind)
    private val stepBrandSelectionViewModel: StepBrandSelectionViewModel by viewModel()

    private lateinit var singleBrandSelectionAdapter: SingleBrandSelectionAdapter
    private lateinit var multiBrandSelectionAdapter: MultiBrandSelectionAdapter
    /**
     * Read lazily from the arguments that newInstance stores, so it is first read in
     * onViewCreated, after the arguments exist.
     */
    private val data by lazy { requireArguments().getSerializable(QUIZZ_DATA) as QuizzResult }
    /**
     * Assigned in configureData from the first entry of data.fields; configureRecycler, getItems
     * and onFieldItemsReceive all read it, so that assignment has to come first.
     */
    private lateinit var field: QuizzFieldResult

    /**
     * Stays false when the field's multipleSelection is null, so selections are then reported to
     * the view model as single.
     */
    private var isMult = false

    companion object {
        private const val STAGGERED_GRID_SPAN_COUNT = 2

        /**
         * `data` goes in the arguments, so a fragment the system recreates keeps it.
         */
        fun newInstance(data: QuizzResult): BaseStepMissionsFragment {
            val stepBrandSelectionFragment = StepBrandSelectionFragment()
            stepBrandSelectionFragment.arguments = bundleOf(QUIZZ_DATA to data)
            return stepBrandSelectionFragment
        }
    }

    private fun configureRecycler(field: QuizzFieldResult) {
        val layoutManager = StaggeredGridLayoutManager(STAGGERED_GRID_SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        binding.stepBrandList.layoutManager = layoutManager

        // When multipleSelection is null, no adapter is created or attached, and
        // onFieldItemsReceive then skips the items as well.
        field.multipleSelection?.let { multi ->
            isMult = multi
            if (isMult) {
                multiBrandSelectionAdapter =
                    MultiBrandSelectionAdapter(field, this)
                binding.stepBrandList.adapter = multiBrandSelectionAdapter
            } else {
                singleBrandSelectionAdapter = SingleBrandSelectionAdapter(this)
                binding.stepBrandList.adapter = singleBrandSelectionAdapter
            }
        }
    }

    private fun getItems() {
        field.items?.let { items ->
            onFieldItemsReceive(items)
        }
    }

    /**
     * Reached both from getItems and through the view model's fieldItemsList; it fills whichever
     * adapter configureRecycler built for the same flag, so that adapter must already be
     * initialised.
     */
    private fun onFieldItemsReceive(items: List<QuizzFieldItemsResult>) {
        field.multipleSelection?.let { multi ->
            if (multi) {
                multiBrandSelectionAdapter.setImageList(items.toMutableList())
            } else {
                singleBrandSelectionAdapter.setImageList(items.toMutableList())
            }
        }
    }

    override fun configureComponents() {
        super.configureComponents()
        this.configureToolbar()
        this.configureRecycler(field)
        this.getItems()
    }

    override fun configureData() {
        super.configureData()
        binding.rattingNext.setOnClickListener {
            stepBrandSelectionViewModel.nextClick()
        }

        binding.rattingPrevious.setOnClickListener {
            stepBrandSelectionViewModel.previousClick()
        }

        // Only the first field is used; if fields is null, nothing here runs and field stays
        // unassigned.
        this.data.fields?.get(0)?.let { tmpField ->
            binding.stepTopTitle.text = tmpField.title
            binding.rattingPrevious.visibility = if (tmpField.showPreviousClick.orFalse()) View.VISIBLE else View.INVISIBLE
            this.field = tmpField
        }

        // Comes after field is set because configureRecycler and getItems read it.
        this.configureComponents()
    }

    override fun configureToolbar() {
        super.configureToolbar()
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)
        (myContext as GamificationMainActivity).supportActionBar?.hide()
        binding.toolbar.setNavigationOnClickListener {
            (myContext as GamificationMainActivity).onBackPressed()
        }
    }

    /**
     * Both base properties return the same view model, so base-class logic acts on this step's
     * instance.
     */
    override val baseStepViewModel: BaseStepViewModel get() = stepBrandSelectionViewModel

    override val baseViewModel: BaseViewModel get() = stepBrandSelectionViewModel

    override fun indicatorView(indicators: List<View>) {
        super.indicatorView(indicators)
        // Clearing first makes each new indicator list replace the old views instead of adding to
        // them.
        binding.indicators.removeAllViews()
        indicators.forEach { indicator ->
            binding.indicators.addView(indicator)
        }
    }

    /**
     * isMult tells the view model whether the list is a multi pick or a single choice.
     */
    override fun onItemSelected(itemsList: MutableList<QuizzFieldItemsResult>) {
        stepBrandSelectionViewModel.setSelectedItems(itemsList, isMult)
    }

    /**
     * The adapters call this when a pick goes over their limit, and the message is shown the same
     * way as a form error.
     */
    override fun onMaxExcept(message: String) {
        showSnackError(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before start(data), and only after that is the view filled from
        // data.
        subscribeUi()
        stepBrandSelectionViewModel.start(data)
        configureData()
    }

    override fun showSnackError(message: String) {
        super.showSnackError(message)
        // LENGTH_INDEFINITE keeps the message up until the user taps Ok; the bar is kept in
        // snackBar so the action can dismiss it.
        snackBar = Snackbar.make(
            binding.root, message,
            Snackbar.LENGTH_INDEFINITE
        ).setAction("Ok") {
            snackBar.dismiss()
        }
        snackBar.config(requireContext())
        snackBar.show()
    }

    override fun subscribeUi() {
        super.subscribeUi()

        bind(stepBrandSelectionViewModel.indicators, ::indicatorView)
        bind(stepBrandSelectionViewModel.onFormIsInvalid, ::showSnackError)
        bind(stepBrandSelectionViewModel.fieldItemsList, ::onFieldItemsReceive)
    }
}
