/*
 * Runs one quiz step that lists items to rate and passes each star choice to
 * StepRattingListViewModel. onViewCreated starts the view model with the quiz data from the
 * arguments, subscribes to its error, indicator and item streams, and then runs configureData.
 * configureData fills the title and the previous and next buttons from the first field, then calls
 * configureComponents, which sets up the toolbar and creates the adapter. Items from
 * onItemsReceived replace the adapter's list, and a star tap goes back to the view model as a
 * (value, fieldIndex) pair.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.ratting.listRatting

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepRattingListBinding
import com.cysario.appcea.refactoring.platform.extension.config
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepRattingListFragment : BaseStepMissionsFragment(R.layout.fragment_step_ratting_list),
    RattingAdapter.RattingListener {

    private val stepRattingListViewModel: StepRattingListViewModel by viewModel()
    override val baseStepViewModel: BaseStepViewModel
        get() = stepRattingListViewModel
    override val baseViewModel: BaseViewModel
        get() = stepRattingListViewModel

    private val binding by viewBinding(FragmentStepRattingListBinding::bind)
    /**
     * Read from the arguments that newInstance sets, so a fragment the system recreates has it
     * too.
     */
    private val data by lazy { requireArguments().getSerializable(QUIZZ_DATA) as QuizzResult }
    /**
     * Created only in configureRecycler, which runs at the end of configureData, so
     * notifyAdapterItemChanged needs that step to have run first.
     */
    private lateinit var rattingAdapter: RattingAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stepRattingListViewModel.start(data)
        subscribeUi()
        configureData()
    }

    override fun subscribeUi() {
        super.subscribeUi()
        bind(baseStepViewModel.onFormIsInvalid, ::showSnackError)
        bind(stepRattingListViewModel.indicators, ::indicatorView)
        bind(stepRattingListViewModel.onItemsReceived, ::notifyAdapterItemChanged)
    }

    override fun configureComponents() {
        super.configureComponents()
        configureToolbar()
        configureRecycler()
    }

    override fun configureData() {
        super.configureData()
        // Only the first field sets the title and the previous button; if fields is null, both
        // keep their layout defaults.
        val field = data.fields?.get(0)
        field?.let { firstField ->
            binding.stepTopTitle.text = firstField.title
            // INVISIBLE rather than GONE keeps the button's space, so the other controls do not
            // shift.
            binding.rattingPrevious.visibility =
                if (firstField.showPreviousClick.orFalse()) View.VISIBLE else View.INVISIBLE
        }
        with(stepRattingListViewModel) {
            binding.rattingNext.setOnClickListener {
                nextClick()
            }
            binding.rattingPrevious.setOnClickListener {
                previousClick()
            }
        }
        // Runs after the click handlers are set, so the toolbar and the recycler are configured
        // last.
        configureComponents()
    }

    private fun configureRecycler() {
        rattingAdapter = RattingAdapter(this)
        binding.stepRattingList.adapter = rattingAdapter
    }

    override fun configureToolbar() {
        super.configureToolbar()
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)
        (myContext as GamificationMainActivity).run {
            supportActionBar?.hide()
        }
        binding.toolbar.setNavigationOnClickListener {
            (myContext as GamificationMainActivity).onBackPressed()
        }
    }

    override fun indicatorView(indicators: List<View>) {
        // Clears the old dots first, so each new emission replaces the indicators instead of
        // adding to them.
        binding.indicators.removeAllViews()
        indicators.forEach {
            binding.indicators.addView(it)
        }
    }

    override fun onStarSelected(value: Int, item: QuizzFieldItemsResult, fieldIndex: Int) {
        // The item itself is not passed on; for example, four stars on the second row are sent as
        // Pair(4, 1).
        stepRattingListViewModel.setStarAnswerValue(Pair(value, fieldIndex))
    }

    override fun showSnackError(message: String) {
        // An indefinite snackbar stays on screen until the user taps Ok.
        snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction("Ok") {
            snackBar.dismiss()
        }
        snackBar.config(requireContext())
        snackBar.show()
    }

    fun notifyAdapterItemChanged(items: List<QuizzFieldItemsResult>) {
        rattingAdapter.setItems(items)
    }

    companion object {
        fun newInstance(data: QuizzResult): BaseStepMissionsFragment {
            return StepRattingListFragment().apply {
                // Stores the quiz under QUIZZ_DATA, where the lazy data property reads it back.
                arguments = bundleOf(QUIZZ_DATA to data)
            }
        }
    }
}
