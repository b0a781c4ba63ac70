/*
 * Shows the cover screen of a gamification mission and hands the mission data on to the onboarding
 * flow. The data travels in the arguments Bundle set by newInstance and is read back into
 * gamificationData in onCreate. onCreate also starts the image prefetch, and onViewCreated and the
 * confirm button both rely on gamificationData already being set. Confirming replaces this
 * fragment with OnboardingTinderFragment, which gets the same data object.
 */
package com.cysario.appcea.ui.activity.gamification.tinder

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentGamificationStartmissionBinding
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.tinder.onboarding.OnboardingTinderFragment
import ela.cea.app.common.util.extension.fragment.viewBinding

class CoverTinderFragment : BaseFragment(R.layout.fragment_gamification_startmission) {

    companion object {
        const val GAMIFICATION_DATA = "GAMIFICATION_DATA"

        const val TAG = "CoverTinderFragment"

        fun newInstance(data: NewGamificationData): BaseFragment =
            CoverTinderFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(GAMIFICATION_DATA, data)
                }
            }
    }

    private val binding by viewBinding(FragmentGamificationStartmissionBinding::bind)

    private lateinit var gamificationData: NewGamificationData

    // Prefetches the step and look images into the Glide cache
    private fun downloadOnboardingImages(gamificationData: NewGamificationData) {
        gamificationData.also { data ->
            for (step in data.steps) {
                // The returned future is not kept, so each request only warms the cache.
                // Glide.with(this) ties the requests to this fragment's lifecycle.
                Glide.with(this).download(step.imageUrl).submit()
            }
            for (look in data.looks) {
                Glide.with(this).download(look.imageUrl).submit()
            }
        }
    }

    private fun showOnboarding() {
        // When the fragment is detached, activity is null and no transaction is made. When it is
        // attached, the replace in the activity's container swaps this fragment out.
        activity?.also { activity ->
            activity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in_slow,
                    R.anim.fade_out_slow
                )
                .replace(
                    R.id.fragmentContainer,
                    OnboardingTinderFragment.newInstance(
                        gamificationData
                    ),
                )
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires creation through newInstance: a missing or differently typed argument makes
        // this cast throw.
        gamificationData = requireArguments().getSerializable(GAMIFICATION_DATA) as NewGamificationData

        downloadOnboardingImages(gamificationData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val firstStep = gamificationData.run {
            // The cover text comes from the step with the lowest order, for example orders 3, 1, 2
            // pick the step with order 1. With no steps the result is null, and the text views
            // keep their layout values.
            steps.sortedBy{ it.order }.firstOrNull()
        }

        firstStep?.run {
            binding.tvTitle.text = title
            binding.tvSubtitle.text = description
        }

        binding.tvConfirm.setOnClickListener {
            showOnboarding()
        }
    }
}
