/*
 * A quiz step screen where the user picks a score on a seek bar, and the label, the thumb and
 * track colours and a face image follow the value in three bands. onViewCreated subscribes to the
 * view model's LiveData first, then starts StepNpsViewModel with the QuizzResult from the
 * arguments, then wires the title, the buttons, the toolbar and the seek bar listener. Each
 * progress change is shown on screen and passed to the view model as a string. The view model's
 * form check on next decides between moving on and an error message, which appears in an
 * indefinite snackbar.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.nps

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepNpsBinding
import com.cysario.appcea.refactoring.platform.extension.config
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.quizz.BaseStepMissionsFragment
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.orFalse
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepNpsFragment : BaseStepMissionsFragment(R.layout.fragment_step_nps) {
    private val binding by viewBinding(FragmentStepNpsBinding::bind)
    private val npsViewModel: StepNpsViewModel by viewModel()
    /**
     * Read from the arguments that newInstance sets, so a fragment the system recreates has it
     * too.
     */
    private val data by lazy { requireArguments().getSerializable(QUIZZ_DATA) as QuizzResult }

    companion object {
        /**
         * Bands are 0–4 red, 5–7 yellow and 8–10 green. A value outside 0..10 matches none of them
         * and leaves the colours and image as they were.
         */
        private val VALUES_FOR_RED = (0..4)
        private val VALUES_FOR_YELLOW = (5..7)
        private val VALUES_FOR_GREEN = (8..10)
        /**
         * Added in pixels to the thumb's centre by positionEmotion.
         */
        const val SIZE_EMOTION = 17.5f

        /**
         * The QuizzResult goes into the arguments bundle as a Serializable under QUIZZ_DATA, which
         * the lazy data property reads back.
         */
        fun newInstance(data: QuizzResult): BaseFragment {
            val instance = StepNpsFragment()
            instance.arguments = bundleOf(QUIZZ_DATA to data)
            return instance
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it separately for the label
     * text, the thumb's colour filter and the tint of the track's progress part.
     */
    private fun changeColorSeekBar(color: Int) {
        binding.stepLabelValue.setTextColor(
            ContextCompat.getColor(requireActivity().applicationContext, color)
        )
        binding.seek.thumb.setColorFilter(
            ContextCompat.getColor(requireActivity().applicationContext, color),
            PorterDuff.Mode.SRC
        )
        binding.seek.progressTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity().applicationContext,
                color
            )
        )
    }

    private fun changeEmotion(emotion: Drawable?) {
        binding.imgEmotion.setImageDrawable(emotion)
    }

    /**
     * The value is forwarded before the band check, so the label and the form are updated even
     * when no band matches. Example: 6 falls in 5..7, giving the yellow colour and the regular
     * face.
     */
    private fun changeSeekBarByPosition(value: Int) {
        onSeekBarValueChange(value)
        when (value) {
            in VALUES_FOR_RED -> {
                changeColorSeekBar(R.color.low_nps_red)
                changeEmotion(resources.getDrawable(R.drawable.ic_smile_down))
            }
            in VALUES_FOR_YELLOW -> {
                changeColorSeekBar(R.color.medium_nps_yellow)
                changeEmotion(resources.getDrawable(R.drawable.ic_smile_regular))
            }
            in VALUES_FOR_GREEN -> {
                changeColorSeekBar(R.color.high_nps_green)
                changeEmotion(resources.getDrawable(R.drawable.ic_smile_up))
            }
        }
    }

    /**
     * fromUser is ignored, so programmatic progress changes are handled exactly like drags:
     * recolour, forward, then move the image.
     */
    private fun configureSeekBar() {
        binding.seek.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                changeSeekBarByPosition(progress)
                positionEmotion()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // not used
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // not used
            }
        })
    }

    /**
     * Keeps the label and the form in step, and the view model receives the value as a string.
     */
    private fun onSeekBarValueChange(value: Int) {
        binding.stepLabelValue.text = value.toString()
        npsViewModel.onSeekBarValueChange(value.toString())
    }

    /**
     * Uses the midpoint of the thumb's left and right bounds plus SIZE_EMOTION; e.g. bounds
     * 100..140 give 120 + 17.5 = 137.5.
     */
    private fun positionEmotion() {
        binding.imgEmotion.x =
            (binding.seek.thumb.bounds.left.toFloat() + binding.seek.thumb.bounds.right.toFloat()) / 2 + SIZE_EMOTION
    }

    /**
     * Only the label follows this LiveData; the seek bar's progress is not moved by it.
     */
    private fun seekValue(value: Int) {
        binding.stepLabelValue.text = value.toString()
    }

    override fun configureComponents() {
        configureToolbar()
        configureSeekBar()
        positionEmotion()
    }

    /**
     * Runs after npsViewModel.start in onViewCreated. Title and previous-button visibility come
     * from the first entry of fields, and only when currentField is non-null.
     */
    override fun configureData() {
        data.currentField?.let {
            this.data.fields?.get(0)?.let { data ->
                binding.stepTopTitle.text = data.title
                if (data.showPreviousClick.orFalse()) {
                    binding.previousNewOnboard.visibility = View.VISIBLE
                } else binding.previousNewOnboard.visibility = View.INVISIBLE
            }
        }
        binding.nextNewOnboard.setOnClickListener {
            npsViewModel.nextClick()
        }
        binding.previousNewOnboard.setOnClickListener {
            npsViewModel.previousClick()
        }
        configureComponents()
    }

    /**
     * The casts of myContext throw ClassCastException unless the host is GamificationMainActivity.
     * The close icon routes to that activity's back handling.
     */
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
     * Both base properties return the same view model, so base-class code and this fragment work
     * on one shared state.
     */
    override val baseViewModel: BaseViewModel
        get() = npsViewModel
    override val baseStepViewModel: BaseStepViewModel
        get() = npsViewModel

    /**
     * Observers are bound before start runs, and start sets the form's initial value "0" before
     * the views are configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUi()
        npsViewModel.start(data)
        configureData()
    }

    /**
     * Replaces the inherited snackBar field each time; LENGTH_INDEFINITE keeps it shown until Ok
     * is tapped.
     */
    override fun showSnackError(message: String) {
        snackBar = Snackbar.make(
            binding.root, message,
            Snackbar.LENGTH_INDEFINITE
        )
        snackBar.setAction("Ok") { snackBar.dismiss() }
        snackBar.config(requireContext())
        snackBar.show()
    }

    override fun subscribeUi() {
        super.subscribeUi()
        bind(npsViewModel.indicators, ::indicatorView)
        bind(npsViewModel.getSeekBar(), ::seekValue)
        bind(npsViewModel.currentFragment, ::onFragmentChange)
        // baseStepViewModel is npsViewModel, so this carries the message posted by its nextClick.
        bind(baseStepViewModel.onFormIsInvalid, ::showSnackError)
    }

    /**
     * Clears the container before adding, so repeated emissions replace the indicators instead of
     * adding more.
     */
    override fun indicatorView(indicators: List<View>) {
        super.indicatorView(indicators)
        binding.indicators.removeAllViews()
        indicators.forEach { View ->
            binding.indicators.addView(View)
        }
    }
}
