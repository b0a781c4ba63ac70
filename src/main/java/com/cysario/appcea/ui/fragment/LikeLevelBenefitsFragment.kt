/*
 * Shows the loyalty benefits page for the curte level. When the view is created, getBundle reads
 * the user's level and like count from the fragment arguments, sets the header texts through
 * setLevelText, and fills the RecyclerView from the LikeBenefitList argument. The fixed curte icon
 * is loaded afterwards. Both steps touch the view binding, so they run from onViewCreated rather
 * than earlier.
 */
package com.cysario.appcea.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutNivelVantagensBinding
import com.cysario.appcea.domian.model.loyalty.LoyaltyBenefit
import com.cysario.appcea.ui.adapter.gamification.LikeLevelBenefitsAdapter
import ela.cea.app.common.util.extension.convertToHTML
import ela.cea.app.common.util.extension.loadImage
import ela.cea.app.common.util.extension.fragment.viewBinding

class LikeLevelBenefitsFragment : CAFragment(R.layout.layout_nivel_vantagens) {
    private val binding: LayoutNivelVantagensBinding by viewBinding(
        { LayoutNivelVantagensBinding.bind(it) })

    /**
     * Starts as an empty string but is replaced by the level argument, which is null when the key
     * is absent. The adapter receives whatever value is held when the list is built.
     */
    var currentLevel: String? = ""

    private fun getBundle() {
        if (arguments != null) {
            currentLevel = arguments?.getString("level")
            // getInt yields 0 when the key is missing.
            val likes = arguments?.getInt("likes")
            currentLevel?.let { setLevelText(it, likes) }
        }

        // requireArguments throws when the fragment was created without arguments, unlike the
        // guarded read above.
        val b: Bundle = requireArguments()
        val key = "LikeBenefitList"
        b.get(key)?.let {
            // Only an ArrayList is accepted, and the cast is unchecked, so element types are not
            // verified here. Any other value leaves the RecyclerView without an adapter.
            val likeBenefitList = when (it) {
                is ArrayList<*> -> it as ArrayList<LoyaltyBenefit>
                else -> null
            }
            likeBenefitList?.let { list -> updateList(list) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLevelText(level: String, likes: Int?) {
        // Fallback text with the level formatted into your_level, kept when the level matches none
        // of the three names.
        var textFixedState = String.format(context?.getString(R.string.your_level).orEmpty(), level)

        when {
            // Lowercasing the level makes "CURTE" match too. At curte these benefits show as
            // current, and at adora or ama they show as already earned.
            level.lowercase() == "curte".lowercase() -> {
                textFixedState =
                    "<strong>${String.format(context?.getString(R.string.your_level).orEmpty(), "curte")}"
                binding.tvvantagens.text = "<strong>vantagens atuais".convertToHTML()
            }

            level.lowercase() == "adora".lowercase() -> {
                textFixedState =
                    "<strong>${String.format(context?.getString(R.string.old_level_beneficts).orEmpty(), "curte")}"
                binding.tvvantagens.text = "<strong>vantagens já conquistadas".convertToHTML()
            }

            level.lowercase() == "ama".lowercase() -> {
                textFixedState =
                    "<strong>${String.format(context?.getString(R.string.old_level_beneficts).orEmpty(), "curte")}"
                binding.tvvantagens.text = "<strong>vantagens já conquistadas".convertToHTML()
            }
        }

        // The leading strong tag in each branch is rendered through convertToHTML.
        binding.levelFixedText.text = textFixedState.convertToHTML()

        binding.quantityLikes.text = getString(R.string.like_number_of_likes)
    }

    private fun updateLevelImage() {
        binding.benefitsLevelIcon.loadImage(R.drawable.ic_curte)
    }

    private fun updateList(likeBenefitList: ArrayList<LoyaltyBenefit>) {
        binding.advantagesList.layoutManager = LinearLayoutManager(context)
        binding.advantagesList.setHasFixedSize(true)
        // The adapter gets the level so it can render items relative to the user's level.
        binding.advantagesList.adapter = LikeLevelBenefitsAdapter(likeBenefitList, currentLevel)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBundle()
        updateLevelImage()
    }
}
