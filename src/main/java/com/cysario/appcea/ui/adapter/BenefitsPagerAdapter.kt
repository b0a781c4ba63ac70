/*
 * Builds the pages of a three-page pager of loyalty benefits, one page for each category held in
 * the companion constants. getItem picks the fragment type by position and filters the full
 * benefit list down to that page's category. It then hands the fragment the filtered list, the
 * level and the like count through its arguments. Each page stores its list under its own bundle
 * key, which its fragment has to read back.
 */
package com.cysario.appcea.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cysario.appcea.domian.model.loyalty.LoyaltyBenefit
import com.cysario.appcea.ui.fragment.CAFragment
import com.cysario.appcea.ui.fragment.LikeLevelBenefitsFragment
import com.cysario.appcea.ui.fragment.LoveLevelBenefitsFragment
import com.cysario.appcea.ui.fragment.LovesLevelBenefitsFragment

class BenefitsPagerAdapter(
    fm: FragmentManager,
    val benefitsLoyaltyList: ArrayList<LoyaltyBenefit>,
    val level: String?,
    val amountLikes: Int? = 0
) : FragmentStatePagerAdapter(fm) {
    private var bundle: Bundle = Bundle()

    /**
     * These are the values compared with LoyaltyBenefit.category; a benefit whose category matches
     * none of them appears on no page.
     */
    companion object {
        const val LIKE = "curte"
        const val LOVE = "adora"
        const val LOVES = "ama"
    }

    override fun getItem(position: Int): Fragment {
        val fragment: CAFragment
        when (position) {
            0 -> {
                fragment = LikeLevelBenefitsFragment()
                // Filtering runs again on every call, so a page rebuilt by the pager reflects the
                // list's current contents. The result is copied into an ArrayList so it can be
                // stored as a Serializable.
                bundle.putSerializable(
                    "LikeBenefitList",
                    benefitsLoyaltyList.filter { it.category == LIKE }.toCollection(ArrayList())
                )
                bundle.putString("level", level)
                // A null like count is passed as 0.
                bundle.putInt("likes", amountLikes ?: 0)
                fragment.arguments = bundle
            }
            1 -> {
                fragment = LoveLevelBenefitsFragment()
                bundle.putSerializable(
                    "LoveBenefitList",
                    benefitsLoyaltyList.filter { it.category == LOVE }.toCollection(ArrayList())
                )
                bundle.putString("level", level)
                bundle.putInt("likes", amountLikes ?: 0)
                fragment.arguments = bundle
            }
            2 -> {
                fragment = LovesLevelBenefitsFragment()
                bundle.putSerializable(
                    "LovesBenefitList",
                    benefitsLoyaltyList.filter { it.category == LOVES }.toCollection(ArrayList())
                )
                bundle.putString("level", level)
                bundle.putInt("likes", amountLikes ?: 0)
                fragment.arguments = bundle
            }
            else -> {
                fragment = LikeLevelBenefitsFragment()
                bundle.putSerializable(
                    "LikeBenefitList",
                    benefitsLoyaltyList.filter { it.category == LIKE }.toCollection(ArrayList())
                )
                bundle.putString("level", fragment.currentLevel)
                bundle.putInt("likes", amountLikes!!)
                this@BenefitsPagerAdapter.benefitsLoyaltyList
                    .filter { it.category == LIKE }.toCollection(ArrayList())
                fragment.arguments = bundle
            }
        }

        return fragment
    }

    override fun getCount(): Int {
        return 3
    }

}
