/*
 * Shows the perks of one loyalty level. newInstance stores the level name in the arguments, and
 * onViewCreated reads it back, defaulting to "curte". loadView then narrows the session's loyalty
 * benefits to that level, picks the matching icon and likes-count text, and fills the list and
 * both HTML headers.
 */
package com.cysario.appcea.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutNivelVantagensBinding
import com.cysario.appcea.domian.model.loyalty.LoyaltyBenefit
import com.cysario.appcea.ui.adapter.gamification.LikeLevelBenefitsAdapter
import com.cysario.appcea.util.SessionManager
import ela.cea.app.common.util.extension.convertToHTML
import ela.cea.app.common.util.extension.loadImage
import ela.cea.app.common.util.extension.fragment.viewBinding

class UserLevelFragment : CAFragment(R.layout.layout_nivel_vantagens) {

    companion object {
        /**
         * Create the fragment here so that CATEGORY is in the arguments; without it, onViewCreated
         * falls back to LIKE.
         */
        fun newInstance(category: String): UserLevelFragment {
            val fragment = UserLevelFragment()
            fragment.arguments = Bundle().apply {
                putString(CATEGORY, category)
            }
            return fragment
        }

        /**
         * The lowercased argument is checked against these names, and each benefit's category
         * field must equal one exactly.
         */
        private const val LIKE = "curte"
        private const val LOVE = "adora"
        private const val LOVES = "ama"

        const val CATEGORY = "CATEGORY"
    }

    private val binding by viewBinding(LayoutNivelVantagensBinding::bind)
    private val sessionManagerInstance = SessionManager.getInstance(activity)
    /**
     * The cast lets loadView reassign advantages with filtered ArrayList copies of the same type.
     */
    private val benefitsLoyaltyList =
        sessionManagerInstance.loyalty.benefits as ArrayList<LoyaltyBenefit>

    private fun loadView(category: String) {
        var advantages = benefitsLoyaltyList
        // -1 means no icon. It stays -1 for a category outside the three levels, and then the
        // whole unfiltered list is shown.
        var icon = -1

        // Only the argument is lowercased. "Adora" selects LOVE and keeps benefits whose category
        // is exactly "adora"; a benefit stored as "Adora" is dropped.
        when (category.lowercase()) {
            LIKE -> {
                advantages = benefitsLoyaltyList.filter { it.category == LIKE }.toCollection(ArrayList())
                icon = R.drawable.ic_curte
                binding.quantityLikes.text = getString(R.string.like_number_of_likes)
            }
            LOVE -> {
                advantages = benefitsLoyaltyList.filter { it.category == LOVE }.toCollection(ArrayList())
                icon = R.drawable.ic_adora
                binding.quantityLikes.text = getString(R.string.love_number_of_likes)
            }
            LOVES -> {
                advantages = benefitsLoyaltyList.filter { it.category == LOVES }.toCollection(ArrayList())
                icon = R.drawable.ic_ama
                binding.quantityLikes.text = getString(R.string.loves_number_of_likes)
            }
        }

        binding.advantagesList.adapter = LikeLevelBenefitsAdapter(advantages, category)
        binding.advantagesList.layoutManager = LinearLayoutManager(context)
        if (icon != -1)
            binding.benefitsLevelIcon.loadImage(icon)
        // The header shows the category as passed, without lowercasing.
        binding.levelFixedText.text = "voc\u00ea \u00e9 nivel <strong>$category".convertToHTML()
        binding.tvvantagens.text = "<strong> vantagens".convertToHTML()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadView(arguments?.getString(CATEGORY, LIKE) ?: LIKE)
    }
}
