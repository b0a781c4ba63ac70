/*
 * Shows the loyalty benefits for one user level. onViewCreated reads the level from the fragment
 * arguments that newInstance sets, and falls back to the Curte level if none is found. loadView
 * then filters the session's benefits to that level's category, picks the adapter for the level
 * type, and fills the icon and texts from the level's UI model.
 */
package com.cysario.appcea.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutNivelVantagensBinding
import com.cysario.appcea.domian.model.loyalty.LoyaltyBenefit
import com.cysario.appcea.ui.adapter.LoveLevelBenefitsAdapter
import com.cysario.appcea.ui.adapter.gamification.LikeLevelBenefitsAdapter
import com.cysario.appcea.ui.adapter.gamification.LovesLevelBenefitsAdapter
import com.cysario.appcea.ui.fragment.ceaEvc.littlewallet.domain.UserLevel
import com.cysario.appcea.util.SessionManager
import ela.cea.app.common.util.extension.convertToHTML
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.loadImage
import org.koin.android.ext.android.inject

class AdvantagesFragment : CAFragment(R.layout.layout_nivel_vantagens) {
    private val binding by viewBinding(LayoutNivelVantagensBinding::bind)
    private val sessionManagerInstance: SessionManager by inject()
    /**
     * Read from the session when the fragment object is constructed, before any view exists. The
     * cast requires the stored benefits to be an ArrayList at runtime.
     */
    private val benefitsLoyaltyList: ArrayList<LoyaltyBenefit> =
        sessionManagerInstance.loyalty.benefits as ArrayList<LoyaltyBenefit>

    private fun loadView(userLevel: UserLevel) {
        // Keeps only benefits whose category equals the level's category. An empty result still
        // gets an adapter, just with no rows.
        val filterBenefits =
            ArrayList(benefitsLoyaltyList.filter { it.category == userLevel.category })
        with(binding) {
            // This when is used as an expression without else, so these three branches must cover
            // every UserLevel subtype.
            this.advantagesList.adapter = when (userLevel) {
                is UserLevel.LevelCurte -> LikeLevelBenefitsAdapter(filterBenefits,userLevel.category)
                is UserLevel.LevelAdora -> LoveLevelBenefitsAdapter(filterBenefits,userLevel.category)
                is UserLevel.LevelAma -> LovesLevelBenefitsAdapter(filterBenefits,userLevel.category)
            }
            binding.advantagesList.layoutManager = LinearLayoutManager(context)
            benefitsLevelIcon.loadImage(userLevel.uiModel.icon)

            levelFixedText.text = getString(R.string.your_level, userLevel.category).convertToHTML()
            quantityLikes.text =
                getString(userLevel.uiModel.description).convertToHTML()
        }
    }

    companion object {
        private const val USER_LEVEL = "user_level"

        /**
         * Puts the level in the arguments Bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(userLevel: UserLevel) = AdvantagesFragment().apply {
            arguments = Bundle().apply {
                putParcelable(USER_LEVEL, userLevel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments, a missing key or a null parcelable all lead to a new LevelCurte, so
        // loadView always receives a level.
        val userLevel = this.arguments?.takeIf {
            it.containsKey(USER_LEVEL)
        }?.getParcelable<UserLevel>(USER_LEVEL) ?: UserLevel.LevelCurte()

        loadView(userLevel)
    }
}
