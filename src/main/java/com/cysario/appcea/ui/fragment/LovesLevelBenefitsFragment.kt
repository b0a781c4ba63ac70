/*
 * Shows the benefits of a loyalty level. Once the view exists, it reads the level, the like count
 * and the benefit list from the fragment arguments, fills the heading and progress texts, and then
 * a RecyclerView. getBundle stores currentLevel before it calls updateList, because the adapter is
 * built with that value.
 */
package com.cysario.appcea.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutNivelVantagensBinding
import com.cysario.appcea.domian.model.loyalty.LoyaltyBenefit
import com.cysario.appcea.ui.adapter.gamification.LovesLevelBenefitsAdapter
import ela.cea.app.common.util.extension.convertToHTML
import ela.cea.app.common.util.extension.loadImage
import ela.cea.app.common.util.extension.fragment.viewBinding

class LovesLevelBenefitsFragment : CAFragment(R.layout.layout_nivel_vantagens) {

    private val binding by viewBinding(LayoutNivelVantagensBinding::bind)
    /**
     * Starts as an empty string and is replaced by the "level" argument, which may be null. The
     * benefits adapter receives it.
     */
    var currentLevel: String? = ""

    private fun getBundle() {
        if (arguments != null) {
            currentLevel = arguments?.getString("level")
            val qntLikes = arguments?.getInt("likes")
            currentLevel?.let { level ->
                setLevelText(level, qntLikes)
            }
        }
        // The list is used only when the argument is an ArrayList. Its elements are cast to
        // LoyaltyBenefit without a check. A missing key or any other type yields null, and then no
        // adapter is set.
        when (val list = arguments?.get("LovesBenefitList")) {
            is ArrayList<*> -> list.let { list as ArrayList<LoyaltyBenefit> }
            else -> null
        }?.run {
            updateList(this)
        }
    }

    private fun setLevelText(level: String, likes: Int?) {
        // This default heading stays when the level matches none of the three branches.
        var levelFix = String.format(getString(R.string.old_level_beneficts), "adora")

        // The level is compared in lowercase. "curte" and "adora" produce the same texts.
        when (level.lowercase()) {
            "curte".lowercase() -> {
                levelFix = "<strong>${String.format(getString(R.string.next_level_beneficts), "ama")}"
                // The likes still needed are 20 minus the current count, so 12 likes shows "+8".
                // Here likes must be non-null. SPANNABLE lets the text be cast to Spannable next,
                // so characters 7 to 15 can be colored pink.
                binding.tvvantagens.setText(
                    "<strong>acumule +${20 - likes!!}${resources.getString(R.string.likeCeaVar)} e libere mais vantagens".convertToHTML(),
                    TextView.BufferType.SPANNABLE
                )
                (binding.tvvantagens.text as Spannable).setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.gamification_statusbar_pink)),
                    7, 16, 0
                )
            }
            "adora".lowercase() -> {
                levelFix = "<strong>${String.format(getString(R.string.next_level_beneficts), "ama")}"
                binding.tvvantagens.setText(
                    "<strong>acumule +${20 - likes!!}${resources.getString(R.string.likeCeaVar)} e libere mais vantagens".convertToHTML(),
                    TextView.BufferType.SPANNABLE
                )
                (binding.tvvantagens.text as Spannable).setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.gamification_statusbar_pink)),
                    7, 16, 0
                )
            }
            "ama".lowercase() -> {
                // The top level shows a current-level heading and no likes-to-go text.
                levelFix = "<strong>${String.format(getString(R.string.your_level), "ama")}"
                binding.tvvantagens.setText(
                    "<strong>vantagens atuais".convertToHTML()
                )
            }
        }
        binding.levelFixedText.text = levelFix.convertToHTML()

        binding.quantityLikes.text = getString(R.string.loves_number_of_likes)
    }

    private fun updateLevelImage() {
        // The same icon is loaded whatever the level.
        binding.benefitsLevelIcon.loadImage(R.drawable.ic_ama)
    }

    private fun updateList(lovesBenefitList: ArrayList<LoyaltyBenefit>) {
        val newList = LovesLevelBenefitsAdapter(lovesBenefitList, currentLevel)
        with(binding.advantagesList) {
            layoutManager = LinearLayoutManager(this@LovesLevelBenefitsFragment.context)
            setHasFixedSize(true)
            adapter = newList
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the view is created because getBundle writes to binding views.
        getBundle()
        updateLevelImage()
    }
}
