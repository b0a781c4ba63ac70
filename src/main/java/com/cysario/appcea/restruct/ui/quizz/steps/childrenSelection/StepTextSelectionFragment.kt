/*
 * Shows one quiz step as a list of text choices for the first field of the QuizzResult passed in
 * the arguments. It starts the step view model with that data and subscribes to its streams for
 * items, navigation, validation errors, progress indicators and quiz completion. The field's
 * multipleSelection flag decides whether a single-choice or multiple-choice adapter backs the
 * list. Adapters report choices back through the OnItemSelected callbacks, which pass them to the
 * view model or show an error.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepChildrenSelectionBinding
import com.cysario.appcea.refactoring.platform.extension.config
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection.adapters.BaseTextSelectionAdapter
import com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection.adapters.MultipleTextSelectionAdapter
import com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection.adapters.SingleTextSelectionAdapter
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.orFalse
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepTextSelectionFragment : BaseStepMissionsFragment(R.layout.fragment_step_children_selection),
    BaseTextSelectionAdapter.OnItemSelected {

    /**
     * Both base view model properties return the same instance, so base-class logic and this
     * fragment act on one shared state.
     */
    override val baseViewModel: BaseViewModel
        get() = viewModelText

    override val baseStepViewModel: BaseStepViewModel
        get() = viewModelText

    private val viewModelText by viewModel<StepTextSelectionViewModel>()

    /**
     * configureRecycler sets at most one of these two adapters; if multipleSelection is null,
     * neither is set.
     */
    private var singleAdapter: SingleTextSelectionAdapter? = null

    private var multipleAdapter: MultipleTextSelectionAdapter? = null

    /**
     * requireArguments throws when no arguments were set, and the cast fails if the entry is
     * missing, so create the fragment through newInstance.
     */
    private val data by lazy { requireArguments().getSerializable(QUIZZ_DATA) as QuizzResult }

    /**
     * Set in onViewCreated before configureData runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var field: QuizzFieldResult

    private val binding by viewBinding(FragmentStepChildrenSelectionBinding::bind)

    companion object {

        // The data goes in the arguments, so a fragment the system recreates keeps it.
        fun newInstance(data: QuizzResult): BaseFragment = StepTextSelectionFragment().apply {
            arguments = bundleOf(QUIZZ_DATA to data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before start runs, so they are already in place when the view
        // model begins.
        subscribeUi()

        viewModelText.start(data)

        // Only the first field is used; a null fields list throws at the !! and an empty one
        // throws at index 0.
        field = data.fields!![0]

        configureData()
    }

    override fun subscribeUi() {
        super.subscribeUi()

        bind(viewModelText.listChildren, ::onFieldItemsReceive)
        bind(viewModelText.currentFragment, ::onFragmentChange)
        bind(viewModelText.onFormIsInvalid, ::showSnackError)
        bind(viewModelText.indicators, ::indicatorView)
        bind(viewModelText.finishQuizz, ::finishQuizz)
    }


    override fun configureData() {

        binding.stepTitle.text = field.title
        // A null showPreviousClick counts as false; INVISIBLE hides the button but keeps its
        // layout space.
        binding.previousNewOnboard.visibility = if (field.showPreviousClick.orFalse()) View.VISIBLE else View.INVISIBLE

        binding.nextNewOnboard.setOnClickListener {
            viewModelText.nextClick()
        }

        binding.previousNewOnboard.setOnClickListener {
            viewModelText.previousClick()
        }

        configureComponents()
    }

    override fun indicatorView(indicators: List<View>) {
        super.indicatorView(indicators)

        // Clearing first makes each emission replace the indicators rather than add to them.
        binding.indicators.removeAllViews()

        indicators.forEach {
            binding.indicators.addView(it)
        }
    }

    override fun configureComponents() {
        configureToolbar()
        // The recycler must get its adapter before the initial items are pushed, because
        // onFieldItemsReceive only writes into an existing adapter.
        configureRecycler()
        field.items?.let {
            onFieldItemsReceive(it)
        }
    }

    override fun onItemSelected(items: List<QuizzFieldItemsResult>) {
        viewModelText.setSelectedItems(items)
    }

    /**
     * Called by an adapter when a selection limit is exceeded; the message is shown as a snackbar.
     */
    override fun onMaxExcept(message: String) {
        showSnackError(message)
    }

    /**
     * Relies on configureRecycler having set an adapter; with none, the items are not shown.
     */
    fun onFieldItemsReceive(items: List<QuizzFieldItemsResult>) {
        (binding.rvChildren.adapter as? BaseTextSelectionAdapter)?.setData(items)
    }

    private fun configureRecycler() {
        binding.rvChildren.apply {
            // Multiple selection receives the whole field, while single selection receives only
            // hasRightAnswer.
            field.multipleSelection?.let {
                if (it) {
                    multipleAdapter = MultipleTextSelectionAdapter(field, this@StepTextSelectionFragment).apply {
                        adapter = this
                    }
                } else {
                    singleAdapter = SingleTextSelectionAdapter(field.hasRightAnswer, this@StepTextSelectionFragment).apply {
                        adapter = this
                    }
                }
            }
        }
    }

    override fun configureToolbar() {
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)

        (myContext as GamificationMainActivity).supportActionBar?.hide()
        binding.toolbar.setNavigationOnClickListener {
            (myContext as GamificationMainActivity).onBackPressed()
        }
    }

    override fun showSnackError(message: String) {
        // The snackbar stays until Ok is tapped, and each call replaces the snackBar reference
        // with a new one.
        snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction("Ok") {
            snackBar.dismiss()
        }

        snackBar.config(requireContext())

        snackBar.show()
    }
}
