/*
 * Shows the onboarding steps of a quiz inside the gamification activity. newInstance stores the
 * QuizzResult in the fragment arguments, and onViewCreated reads it back and starts
 * QuizzOnboardingViewModel with it. Only after that does it subscribe to the view model's step,
 * toolbar, action bar and indicator values and wire the next and previous buttons. The buttons
 * call back into the view model, which pushes new values that the bound handlers render. The same
 * view model also serves as both base-class view models, so the base fragment and this one share
 * its state.
 */
package com.cysario.appcea.restruct.ui.quizz.onboarding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentGamificationOnboardNewBinding
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.util.Log
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.entity.quizz.QuizzStepResult

import ela.cea.app.common.util.extension.fragment.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizzOnboardingFragment : BaseStepMissionsFragment(R.layout.fragment_gamification_onboard_new) {

    private val quizzViewModel: QuizzOnboardingViewModel by viewModel()
    private val binding: FragmentGamificationOnboardNewBinding by viewBinding(FragmentGamificationOnboardNewBinding::bind)

    /**
     * Read from the arguments that newInstance sets; null when a fragment has none, and start is then not called.
     */
    private val data by lazy { arguments?.getSerializable(QUIZZ_DATA) as QuizzResult? }

    companion object {
        /**
         * The result is typed as the base fragment, so callers only need the shared type. The
         * QuizzResult travels as a Serializable bundle entry.
         */
        fun newInstance(data: QuizzResult): com.cysario.appcea.ui.activity.gamification.base.BaseFragment {
            return QuizzOnboardingFragment().also {
                it.arguments = bundleOf(QUIZZ_DATA to data)
            }
        }
    }

    /**
     * This is called from onViewCreated only after start, so the first values observed are the
     * ones start produced.
     */
    override fun subscribeUi() {
        super.subscribeUi()
        bind(baseViewModel.loading, ::onLoadingChange)
        bind(quizzViewModel.currentFragment, ::onFragmentChange)
        bind(quizzViewModel.currentStep, ::onChangeStep)
        bind(quizzViewModel.toolbarVisibility, ::toolbarVisibility)
        bind(quizzViewModel.toolbarTitle, ::toolbarTitle)
        bind(quizzViewModel.toolbarIcon, ::toolbarIcon)
        bind(quizzViewModel.actionBarVisibility, ::actionBarVisibility)
        bind(quizzViewModel.indicators, ::indicatorView)
    }

    /**
     * Casting myContext assumes the host is GamificationMainActivity; any other host would throw
     * ClassCastException here.
     */
    private fun actionBarVisibility(show: Boolean){
        if (show)
            (myContext as GamificationMainActivity).supportActionBar?.show()
        else (myContext as GamificationMainActivity).supportActionBar?.hide()
    }

    /**
     * The title is set even when null, but the image and subtitle helpers skip null values, so
     * those can keep the previous step's content.
     */
    private fun onChangeStep(step: QuizzStepResult){
        onboardImage(binding.onboardImage, step)
        binding.onboardingTitle.text = step.title
        onboardSubtitle(binding.subtitle, step)
    }

    private fun toolbarIcon(icon: Drawable?) {
        binding.toolbar.navigationIcon = icon
    }

    private fun toolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    private fun toolbarVisibility(show: Boolean) {
        binding.toolbar.visibility = if (show) View.VISIBLE else View.GONE
    }
    /**
     * The listeners are set before configureToolbar runs the base setup plus the navigation
     * handler.
     */
    override fun configureComponents() = with(binding) {
        onboardNext.setOnClickListener { quizzViewModel.nextClick() }
        onboardPrevious.setOnClickListener { quizzViewModel.previousClick() }

        configureToolbar()
    }

    override fun configureToolbar() {
        super.configureToolbar()

        // The navigation icon goes through the activity's back handling, with the same host cast
        // as actionBarVisibility.
        binding.toolbar.setNavigationOnClickListener { (myContext as GamificationMainActivity).onBackPressed() }
    }

    override val baseStepViewModel: BaseStepViewModel get() = quizzViewModel

    override val baseViewModel: BaseViewModel
        get() = quizzViewModel

    override fun indicatorView(indicator: List<View>) {
        super.indicatorView(indicator)
        // Clearing first makes each emission replace the dots instead of appending to the previous
        // set.
        binding.onboardIndicators.removeAllViews()
        indicator.forEach {
            binding.onboardIndicators.addView(it)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.v("","")
    }

    /**
     * Without data nothing is started or attached; otherwise the view model is started before observers and click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        data?.let {
            quizzViewModel.start(it)
            subscribeUi()
            configureComponents()
        }
    }
}
