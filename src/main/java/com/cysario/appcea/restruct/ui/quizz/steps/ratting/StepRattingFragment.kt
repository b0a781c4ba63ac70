/*
 * Shows one rating step of a quiz: the QuizzResult passed to newInstance is read back from the
 * arguments, handed to StepRattingViewModel in onViewCreated, and the first field of that result
 * fills the titles, labels, images and star labels. The order is fixed: start(data) runs first,
 * then configureData, which itself calls configureComponents and subscribeUi. Star taps reach the
 * view model as strings, and next and previous clicks go to it too. Its streams then drive the
 * step indicators, the error snackbar and the move to another fragment or the end of the quiz.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.ratting

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepRattingBinding
import com.cysario.appcea.refactoring.platform.extension.config
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepRattingFragment : BaseStepMissionsFragment(R.layout.fragment_step_ratting), StarRattingView.StarSelectedListener {

    private val binding by viewBinding(FragmentStepRattingBinding::bind)
    private val stepRattingViewModel : StepRattingViewModel by viewModel()
    /**
     * Read lazily on first use; the cast throws if the argument is missing or holds another type.
     */
    private val data by lazy { requireArguments().getSerializable(QUIZZ_DATA) as QuizzResult }

    companion object {
        /**
         * Only an exact match of field.orientation with this value shows the landscape container;
         * any other value, null included, takes the portrait branch.
         */
        private const val LANDSCAPE_ORIENTATION = "landscape"
        private const val PORTRAIT_ORIENTATION = "portrait"
        fun newInstance(data: QuizzResult): BaseFragment{
            val fragment = StepRattingFragment()
            // The data goes in the arguments, so a fragment the system recreates keeps it.
            fragment.arguments = bundleOf(QUIZZ_DATA to data)
            return fragment
        }
    }

    /**
     * INVISIBLE keeps the hidden container's space in the layout, unlike GONE.
     */
    private fun changeContainerVisibility(field: QuizzFieldResult){
        if(field.orientation == LANDSCAPE_ORIENTATION){
            binding.containerBrand.visibility = View.VISIBLE
            binding.containerPortrait.visibility = View.INVISIBLE
        }else{
            binding.containerBrand.visibility = View.INVISIBLE
            binding.containerPortrait.visibility = View.VISIBLE
        }
    }

    /**
     * Choosing no opinion resets the stars through setStarValue() with no argument and blocks
     * further star input until the option is cleared.
     */
    private fun disableRattingViewAndSetDefaultValue() {
        binding.stepRattingComponent.setStarValue()
        binding.stepRattingComponent.isEnabled = false
    }

    private fun enableRattingView() {
        binding.stepRattingComponent.isEnabled = true
    }

    private fun opinionClick() {
        binding.opinionOption.setOnClickListener {
            // The option's selected flag is its only state, so each tap flips between disabled and
            // enabled stars.
            it.isSelected = !it.isSelected

            if (it.isSelected) {
                disableRattingViewAndSetDefaultValue()
            } else {
                enableRattingView()
            }

        }
    }

    override fun configureComponents() {
        super.configureComponents()
        configureToolbar()
        opinionClick()
        // fields must be non-null and non-empty here: the !! and get(0) throw otherwise, even
        // though configureData reads the same field with a safe call.
        changeContainerVisibility(data.fields?.get(0)!!)
        binding.stepRattingComponent.setStarSelectedListener(this)
        binding.stepRattingComponent.setStartLabel(data.fields?.get(0)!!.startLabel)
        binding.stepRattingComponent.setEndLabel(data.fields?.get(0)!!.endLabel)
    }

    override fun configureData() {
        super.configureData()
        data.fields?.get(0)?.let { field ->
            binding.stepTopTitle.text = field.title
            binding.ratingLabel.text = field.label
            binding.itemOpinionLabel.text = field.noOpinionLabel
            binding.rattingPrevious.visibility = if(field.showPreviousClick.orFalse()) View.VISIBLE else View.INVISIBLE
            binding.imgBrand.loadRattingImage(field.images)
            binding.imgPortrait.loadRattingImage(field.images)
        }
        binding.rattingNext.setOnClickListener {
            stepRattingViewModel.nextClick()
        }
        binding.rattingPrevious.setOnClickListener {
            stepRattingViewModel.previousClick()
        }
        // Both run here, after the texts and click listeners are set, not from onViewCreated.
        configureComponents()
        subscribeUi()
    }

    override val baseViewModel: BaseViewModel get() = stepRattingViewModel

    override val baseStepViewModel: BaseStepViewModel get() = stepRattingViewModel

    /**
     * Clearing first keeps repeated emissions of the list from stacking duplicate indicator views.
     */
    override fun indicatorView(indicator: List<View>) {
        binding.indicators.removeAllViews()
        for(item in indicator) binding.indicators.addView(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model gets the data before configureData subscribes to its streams.
        stepRattingViewModel.start(data)
        configureData()
    }

    override fun configureToolbar() {
        super.configureToolbar()
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)
        (this.myContext as GamificationMainActivity).supportActionBar?.hide()
        binding.toolbar.setNavigationOnClickListener {
            (this.myContext as GamificationMainActivity).onBackPressed()
        }
    }

    /**
     * The form API takes the star count as text, so 4 is stored as "4".
     */
    override fun onStarSelected(value: Int) {
        stepRattingViewModel.setStarValue(value.toString())
    }

    override fun showSnackError(message: String) {
        // An indefinite snackbar stays until Ok is tapped; it is kept in snackBar so the action
        // can dismiss it.
        snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction("Ok") {
            snackBar.dismiss()
        }
        snackBar.config(requireContext())
        snackBar.show()
    }

    override fun subscribeUi() {
        super.subscribeUi()
        bind(baseStepViewModel.finishQuizz, ::finishQuizz)
        bind(baseStepViewModel.currentFragment, ::onFragmentChange)
        bind(stepRattingViewModel.indicators, ::indicatorView)
        bind(baseStepViewModel.onFormIsInvalid, ::showSnackError)
    }

}
