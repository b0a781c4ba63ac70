/*
 * Shows the onboarding steps that come before the swipe mission and forwards user input to
 * OnboardingTinderPresenter. newInstance puts the data into the arguments, onCreate reads it back
 * and creates the presenter, and onViewCreated passes the data to the presenter. The presenter
 * then calls showStep to swap child fragments, updateIndicator to redraw the step dots, and
 * startMission to replace this whole screen with the mission fragment.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.onboarding

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentGamificationOnboardBinding
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.tinder.mission.TinderFragment
import com.cysario.appcea.util.animation.OnSwipeTouchListener
import ela.cea.app.common.util.extension.fragment.viewBinding

class OnboardingTinderFragment : BaseFragment(R.layout.fragment_gamification_onboard),
    OnboardingTinderContract.View {

    private lateinit var gamificationData: NewGamificationData
    private lateinit var presenter: OnboardingTinderContract.Presenter
    private val binding by viewBinding(FragmentGamificationOnboardBinding::bind)

    companion object {

        private const val GAMIFICATION_DATA = "GAMIFICATION_DATA"

        fun newInstance(data: NewGamificationData): BaseFragment {
            val fragment = OnboardingTinderFragment()
            val bundle = Bundle()
            bundle.putSerializable(GAMIFICATION_DATA, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Forward steps slide in from the right and backward steps from the left, and in both cases
     * the old step exits toward the top.
     */
    private fun getAnimation(forward: Boolean) : Pair<Int, Int>{
        return when {
            forward -> {
                Pair(R.anim.gamification_slide_in_right, R.anim.gamification_slide_out_top)
            }
            else -> {
                Pair(R.anim.gamification_slide_in_left, R.anim.gamification_slide_out_top)
            }
        }
    }

    /**
     * Each step fragment's button is routed to the presenter, which checks the current step to
     * decide whether anything happens.
     */
    private fun getFragment(viewModel: TinderStepViewModel): Fragment {
        return OnboardingTinderStepFragment.newInstance(viewModel).apply {
            onButtonClickListener = (object : OnboardingTinderStepFragment.OnButtonClickListener {
                override fun onButtonClicked() {
                    presenter.actionButtonClickedOnCurrentFragment()
                }
            })
        }
    }

    /**
     * Throws ClassCastException if the host is not an AppCompatActivity. The close icon runs the
     * activity's back handling.
     */
    private fun setupToolbar() {
        binding.toolbar.apply {
            title = ""
            setNavigationIcon(R.drawable.close_icon)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        (activity as AppCompatActivity).apply {
            supportActionBar?.hide()
            setSupportActionBar(binding.toolbar)
        }
    }

    /**
     * requireArguments throws if the fragment was not built through newInstance. The presenter is
     * created here rather than in onViewCreated, so it outlives a recreated view and keeps its
     * current step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gamificationData = requireArguments().getSerializable(GAMIFICATION_DATA) as NewGamificationData
        presenter = OnboardingTinderPresenter()
    }

    /**
     * The presenter drops its view reference first, so any later presenter call that would reach
     * the view is skipped.
     */
    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        presenter.init(this, gamificationData)
        binding.imgNext.setOnClickListener {
            presenter.nextStep()
        }
        binding.imgPrevius.setOnClickListener {
            presenter.previousStep()
        }

        // Swipes reuse the button click paths: a left swipe advances like imgNext, and a right
        // swipe goes back like imgPrevius.
        view.setOnTouchListener(object : OnSwipeTouchListener(requireContext().applicationContext) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                binding.imgNext.performClick()
            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                binding.imgPrevius.performClick()
            }
        })
    }

    override fun showStep(viewModel: TinderStepViewModel, forward: Boolean) {
        // Uses this fragment's own child manager to replace only fragmentContainerOnboard, so the
        // toolbar and the indicator stay in place.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(getAnimation(forward).first, getAnimation(forward).second)
            .replace(R.id.fragmentContainerOnboard, getFragment(viewModel))
            .commit()
    }

    override fun startMission() {
        // Goes through the host's manager and R.id.fragmentContainer, so this onboarding fragment
        // itself is replaced. If myContext is null, nothing happens.
        myContext?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(R.anim.fade_in_slow, R.anim.fade_out_slow)
            ?.replace(R.id.fragmentContainer, TinderFragment.newInstance(gamificationData))
            ?.commit()
    }

    override fun updateIndicator(current: Int, size: Int) {
        // Rebuilds every dot on each call. Dots at indexes up to and including current get
        // getIndicatorRes(true): with current 1 and size 4, the first two get true and the last
        // two get false.
        binding.linearParent.removeAllViews()

        for (i in 0 until size) {
            binding.linearParent.addView(View(context).apply {
                this@OnboardingTinderFragment.context?.let {
                    background = ContextCompat.getDrawable(it, getIndicatorRes(i <= current))
                }
                // These sizes and margins are raw pixels, not dp.
                layoutParams = LinearLayout.LayoutParams(34, 8).apply {
                    setMargins(0, 0, 10, 0)
                }
            })
        }
    }

}
