/*
 * Shows a quiz mission's start screen, using the title, description, image and button text of the
 * first step in the QuizzResult it is given. data is lateinit and is set only in newInstance. A
 * fragment created any other way throws when onViewCreated reads it. On view creation the fragment
 * subscribes, passes data and the mission id to the view model, and then fills the views. The
 * confirm button forwards to the view model's nextClick.
 */
package com.cysario.appcea.restruct.ui.quizz.start

import android.os.Bundle
import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentGamificationStartMissionNewBinding
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizzStartFragment : BaseStepMissionsFragment(R.layout.fragment_gamification_start_mission_new) {

    private val binding: FragmentGamificationStartMissionNewBinding by viewBinding(
        FragmentGamificationStartMissionNewBinding::bind
    )

    private val quizzStartViewModel: QuizzStartViewModel by viewModel()
    /**
     * Both base properties return the same view model, so base-class logic and this fragment share
     * one instance.
     */
    override val baseStepViewModel: BaseStepViewModel
        get() = quizzStartViewModel

    override val baseViewModel: BaseViewModel
        get() = quizzStartViewModel

    private var missionId: Long = 0L
    private lateinit var data: QuizzResult

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeUi()
        quizzStartViewModel.onCreate(
            data = data,
            missionId = missionId
        )

        configureBinding()
    }

    private fun configureBinding() {

        // If steps is null or empty, the image and texts keep their layout defaults.
        this.data.steps?.firstOrNull()?.let { steps ->
            binding.apply {
                loadStartImage(imgPicture, steps)

                tvTitle.text = steps.title
                tvSubtitle.text = steps.description
            }
        }

        binding.tvConfirm.setOnClickListener {
            quizzStartViewModel.nextClick()
        }

        // The default text applies when there is no first step or that step has no buttonText.
        binding.tvConfirm.text = this.data.steps?.firstOrNull()?.buttonText ?: DEFAULT_BUTTON_TEXT
    }

    override fun subscribeUi() {
        super.subscribeUi()

        bind(quizzStartViewModel.currentFragment, ::onFragmentChange)
        bind(baseViewModel.loading, ::onLoadingChange)
    }

    companion object {
        private const val DEFAULT_BUTTON_TEXT = "topo"

        /**
         * Both fields are set on the new instance before it is attached, which is what makes
         * onViewCreated's reads valid.
         */
        fun newInstance(data: QuizzResult, missionId: Long): BaseFragment = QuizzStartFragment().apply {
            this.data = data
            this.missionId = missionId
        }
    }
}
