/*
 * Shows one info step of a quiz: the first field's title, next and previous buttons, a toolbar
 * with a close icon and a row of step indicators. The quiz arrives in the fragment arguments and
 * is handed to StepInfoViewModel in onViewCreated, before configureData wires the views. Clicks go
 * to the view model, and its streams drive fragment changes, the quiz finish, exit, invalid-form
 * snackbars and the indicator row.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.info

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepInfoBinding
import com.cysario.appcea.refactoring.platform.extension.config
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.util.TrackingError
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepInfoFragment : BaseStepMissionsFragment(R.layout.fragment_step_info) {

    private val binding : FragmentStepInfoBinding by viewBinding(FragmentStepInfoBinding::bind)
    private val infoViewModel: StepInfoViewModel by viewModel()
    /**
     * Read once, on first use, from the arguments newInstance fills; requireArguments throws if
     * the fragment was created without them.
     */
    private val data by lazy { requireArguments().getSerializable(QUIZZ_DATA) as QuizzResult }

    companion object {

        /**
         * data goes in the arguments, so a fragment the system recreates keeps it.
         */
        fun newInstance(data: QuizzResult) : BaseStepMissionsFragment {
            val fragment = StepInfoFragment()
            fragment.arguments = bundleOf(QUIZZ_DATA to data)

            return fragment
        }
    }

    override fun configureComponents() {
        super.configureComponents()
        configureToolbar()
    }

    override fun configureData() {
        super.configureData()

        // Only the first field of the step is shown
        data.fields?.let {
            // Only index 0 is read; a null first entry leaves the title and previous button as
            // inflated.
            it[0]?.also { firstInfo ->
                infoTitle(binding.infoTitle, firstInfo)
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                binding.infoPrevious.visibility =
                    if(firstInfo.showPreviousClick.orFalse()) View.VISIBLE
                    else View.INVISIBLE
            }
        }

        binding.infoNext.setOnClickListener {
            infoViewModel.nextClick()
        }

        binding.infoPrevious.setOnClickListener{
            infoViewModel.previousClick()
        }
        // Toolbar setup runs through configureComponents here, and subscribeUi binds the streams
        // only after start has received the quiz.
        configureComponents()
        subscribeUi()
    }

    override fun configureToolbar() {
        super.configureToolbar()
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon( R.drawable.close_icon)
        (myContext as GamificationMainActivity).supportActionBar?.hide()

        // The close icon acts as the host activity's back press; the cast requires
        // GamificationMainActivity as host.
        binding.toolbar.setNavigationOnClickListener {
           (myContext as GamificationMainActivity).onBackPressed()
        }
    }

    /**
     * Both base properties return the same infoViewModel, so the base fragment and this class
     * share one view model.
     */
    override val baseStepViewModel: BaseStepViewModel get() = infoViewModel

    override val baseViewModel: BaseViewModel get() = infoViewModel

    override fun indicatorView(indicators: List<View>) {
        super.indicatorView(indicators)
        // Cleared first so each emission replaces the indicator row instead of appending to it.
        binding.indicators.removeAllViews()
        indicators.forEach{
            binding.indicators.addView(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model gets the quiz before configureData attaches listeners and subscribes to
        // its streams.
        infoViewModel.start(data)
        configureData()
    }

    override fun showSnackError(message: String) {
        super.showSnackError(message)
        context?.let {
            // Indefinite, so it stays until Ok is tapped; it is kept in snackBar and the message
            // also goes to TrackingError.
            val snack = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
            snack.setAction("Ok") {
                snack.dismiss()
            }
            snack.config(it)
            snack.show()
            snackBar = snack
            TrackingError.send(message)
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        bind(baseStepViewModel.currentFragment, :: onFragmentChange)
        bind(baseStepViewModel.finishQuizz, :: finishQuizz)
        bind(baseStepViewModel.exitFlow, ::exitFlow)

        bind(infoViewModel.onFormIsInvalid, ::showSnackError)
        bind(infoViewModel.indicators, ::indicatorView)
    }
}
