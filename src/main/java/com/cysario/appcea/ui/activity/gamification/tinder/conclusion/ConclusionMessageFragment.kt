/*
 * Shows the confirmation title, description and button text from the NewGamificationData in its
 * arguments, and hands the button tap to its parent fragment. The parent must implement
 * ConclusionViewListener, as TinderConclusionFragment does, where the tap asks the presenter to
 * show the look selection.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.conclusion

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentConclusionTinderBinding
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import ela.cea.app.common.util.extension.fragment.viewBinding

class ConclusionMessageFragment : BaseFragment(R.layout.fragment_conclusion_tinder) {

    private val binding by viewBinding(FragmentConclusionTinderBinding::bind)
    /**
     * Read lazily on first use in configureData; a cast to NewGamificationData fails if the
     * arguments were not built by newInstance.
     */
    private val gamificationData by lazy {
        requireArguments().getSerializable(GAMIFICATION_DATA) as NewGamificationData
    }
    /**
     * Re-read on each access, so it follows the current parent; a parent that does not implement
     * ConclusionViewListener throws ClassCastException on the first tap.
     */
    private val listener get() = parentFragment as ConclusionViewListener

    companion object {

        private const val GAMIFICATION_DATA = "GAMIFICATION_DATA"

        /**
         * The data goes in the arguments and the listener is the parent fragment that hosts this
         * one, so a fragment the system recreates keeps both.
         */
        fun newInstance(gamificationData: NewGamificationData): ConclusionMessageFragment {
            val newFragment = ConclusionMessageFragment()
            newFragment.arguments = bundleOf(GAMIFICATION_DATA to gamificationData)
            return newFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureData()

        binding.actionButton.setOnClickListener {
            listener.onContinueClicked()
        }

    }

    private fun configureData() {
        binding.title.text = gamificationData.confirmation.title
        binding.subtitle.text = gamificationData.confirmation.description
        binding.actionButton.text = gamificationData.confirmation.buttonText
    }

    interface ConclusionViewListener {

        fun onContinueClicked()
    }
}
