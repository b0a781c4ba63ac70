/*
 * Shows one quiz step as a drop-down, where the user picks one value for the first field of the
 * QuizzResult held in the fragment arguments. onViewCreated binds the view model's streams, calls
 * start with the data and then builds the views. The view model's events then drive the list
 * contents, list visibility, indicator drawables, step indicators, error snackbar and step
 * changes. A pick from the adapter and a position from the view model's onSpinnerItemSelected
 * stream both end in setSelectedValue, and next and previous clicks go to the view model.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.dropdown

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepDropdownBinding
import com.cysario.appcea.refactoring.platform.extension.config
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.ui.quizz.steps.dropdown.adapter.DropDownSelectionAdapter
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepDropDownFragment :
    BaseStepMissionsFragment(R.layout.fragment_step_dropdown),
    DropDownSelectionAdapter.OnDropDownItemSelected {

    /**
     * Read from the arguments that newInstance sets, so a fragment the system recreates has it
     * too.
     */
    private val data by lazy { requireArguments().getSerializable(QUIZZ_DATA) as QuizzResult }
    /**
     * Set only in configureData, from the first entry of data.fields. onSpinnerItemSelected reads
     * it, so an event that arrives before configureData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var field: QuizzFieldResult
    /**
     * Created in configureRecycler. onItemsReceive replaces its items each time the view model
     * emits.
     */
    private lateinit var dropDownSelectionAdapter: DropDownSelectionAdapter
    private val binding by viewBinding(FragmentStepDropdownBinding::bind)
    private val stepDropDownViewModel by viewModel<StepDropDownViewModel>()
    /**
     * Both base properties return the same Koin view model, so the base classes and this fragment
     * drive one shared instance.
     */
    override val baseViewModel: BaseViewModel
        get() = stepDropDownViewModel

    override val baseStepViewModel: BaseStepViewModel
        get() = stepDropDownViewModel

    companion object {
        fun newInstance(data: QuizzResult): BaseFragment {
            val fragment = StepDropDownFragment()
            // Stores the QuizzResult as a Serializable bundle entry, which matches the
            // getSerializable cast in data.
            fragment.arguments = bundleOf(QUIZZ_DATA to data)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUi()
        stepDropDownViewModel.start(data)
        // Runs after start, and calls configureComponents itself before it reads the field.
        configureData()
    }

    override fun configureData() {
        configureComponents()
        // fields!! throws on null and [0] throws on an empty list. Only the first field is shown.
        field = data.fields!![0]
        binding.stepTopTitle.text = field.title
        binding.label.text = field.placeHolder
        binding.placeholder.text = field.placeHolder
        // configureComponents runs before this, so this listener replaces the one that
        // configurePlaceholderContainer set on the same view.
        binding.placeholderContainer.setOnClickListener { stepDropDownViewModel.onContainerClick() }
        // INVISIBLE keeps the button's space in the layout, unlike GONE. A null showPreviousClick
        // counts as false.
        binding.previous.visibility = if (field.showPreviousClick.orFalse()) View.VISIBLE else View.INVISIBLE
        binding.next.setOnClickListener { stepDropDownViewModel.nextClick() }
        binding.previous.setOnClickListener { stepDropDownViewModel.previousClick() }
    }

    override fun configureToolbar() {
        super.configureToolbar()
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)
        (myContext as GamificationMainActivity).supportActionBar?.hide()

        // The cast assumes the host activity is GamificationMainActivity and throws
        // ClassCastException otherwise. The close icon acts like the back button.
        binding.toolbar.setNavigationOnClickListener {
            (myContext as GamificationMainActivity).onBackPressed()
        }
    }

    /**
     * Toggles the list locally between VISIBLE and GONE. configureData later overrides this
     * listener, so it only applies until then.
     */
    private fun configurePlaceholderContainer() {
        binding.placeholderContainer.setOnClickListener {
            val itemsList = binding.itemsList
            itemsList.visibility = if (itemsList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    private fun configureRecycler() {
        dropDownSelectionAdapter = DropDownSelectionAdapter(this)
        binding.itemsList.adapter = dropDownSelectionAdapter
    }

    /**
     * Position indexes field.items and stores the item's value, as onItemSelected does. With null
     * items the list is empty and any position throws.
     */
    internal fun onSpinnerItemSelected(position: Int) = stepDropDownViewModel.setSelectedValue(field.items.orEmpty()[position].value)

    override fun configureComponents() {
        configureToolbar()
        configureRecycler()
        configurePlaceholderContainer()
    }

    override fun indicatorView(indicators: List<View>) {
        // Clearing first makes each emission replace the indicator row instead of appending to it.
        binding.indicators.removeAllViews()
        indicators.forEach {
            binding.indicators.addView(it)
        }
    }

    override fun showSnackError(message: String) {
        // LENGTH_INDEFINITE keeps the error on screen until Ok is tapped. It is kept in the
        // inherited snackBar field so the action can dismiss it.
        snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction("Ok") { snackBar.dismiss() }
        snackBar.config(requireContext())
        snackBar.show()
    }

    override fun subscribeUi() {
        super.subscribeUi()
        bind(stepDropDownViewModel.finishQuizz, ::finishQuizz)
        bind(stepDropDownViewModel.onFormIsInvalid, ::showSnackError)
        bind(stepDropDownViewModel.currentFragment, ::onFragmentChange)
        bind(stepDropDownViewModel.indicators, ::indicatorView)
        bind(stepDropDownViewModel.onSpinnerItemSelected, ::onSpinnerItemSelected)
        bind(stepDropDownViewModel.items, ::onItemsReceive)
        bind(stepDropDownViewModel.itemsListVisibility, ::onChangeListVisibility)
        bind(stepDropDownViewModel.selectorIndicatorColor, ::onChangeIndicatorDrawable)
        bind(stepDropDownViewModel.selectorIndicatorIcon, ::onChangeIndicatorIcon)
    }

    internal fun onItemsReceive(items: List<QuizzFieldItemsResult>) {
        dropDownSelectionAdapter.items = items
    }

    internal fun onChangeListVisibility(isVisible: Boolean) {
        binding.itemsList.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    internal fun onChangeIndicatorDrawable(lineDrawable: Drawable) {
        binding.lineSelectIndicator.setImageDrawable(lineDrawable)
        // Asks the view to refresh its drawable state after the new drawable is set.
        binding.lineSelectIndicator.refreshDrawableState()
    }

    internal fun onChangeIndicatorIcon(icon: Drawable) {
        binding.openIndicator.setImageDrawable(icon)
    }

    /**
     * Adapter callback. It stores the item's value and writes the item's label over the
     * placeholder text, so the chosen label replaces the prompt.
     */
    override fun onItemSelected(item: QuizzFieldItemsResult) {
        stepDropDownViewModel.setSelectedValue(item.value)
        binding.placeholder.text = item.label
    }

    override fun onResume() {
        super.onResume()
        // Tells the view model after super.onResume has finished.
        stepDropDownViewModel.onResume()
    }
}
