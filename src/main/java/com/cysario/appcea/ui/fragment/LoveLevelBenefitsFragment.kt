/*
 * Shows the loyalty benefits page for the adora level, laid out like the curte page. onViewCreated
 * calls getBundle, which reads level and like count, sets the header texts, and then fills the
 * RecyclerView from LoveBenefitList inside the same non-null check. Glide then loads the adora
 * icon into the header image. A user still at curte is told how many likes remain to reach adora,
 * with part of that sentence tinted pink.
 */
package com.cysario.appcea.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutNivelVantagensBinding
import com.cysario.appcea.domian.model.loyalty.LoyaltyBenefit
import com.cysario.appcea.ui.adapter.LoveLevelBenefitsAdapter
import ela.cea.app.common.util.extension.convertToHTML
import ela.cea.app.common.util.extension.fragment.viewBinding

class LoveLevelBenefitsFragment : CAFragment(R.layout.layout_nivel_vantagens) {
    private val binding: LayoutNivelVantagensBinding by viewBinding(
        { LayoutNivelVantagensBinding.bind(it) })

    var currentLevel: String? = ""
    /**
     * Every read happens only when arguments exist, so without them the page keeps its layout
     * defaults and shows no list.
     */
    private fun getBundle() {
        if (arguments != null) {
            currentLevel = arguments?.getString("level")
            val likes = arguments?.getInt("likes")
            currentLevel?.let { setLevelText(it, likes) }
            val b: Bundle = requireArguments()
            val key = "LoveBenefitList"
            b.get(key)?.let {
                val likeBenefitList = when (it) {
                    is ArrayList<*> -> it as ArrayList<LoyaltyBenefit>
                    else -> null
                }
                likeBenefitList?.let { list -> updateList(list) }
            }
        }


    }

    private fun setLevelText(level: String, likes: Int?) {
        // Fallback text treating adora as a past level, kept when the level matches none of the
        // three names.
        var textFixedState =
            String.format(context?.getString(R.string.old_level_beneficts).orEmpty(), "adora")

        when {
            level.lowercase() == "curte".lowercase() -> {
                textFixedState =
                    "<strong>${String.format(context?.getString(R.string.now_next_level_beneficts).orEmpty(), "adora")}"
                // Inside the non-null arguments check, getInt supplies 0 for a missing key, so
                // likes is non-null here and 0 likes gives "+5". With 3 likes the text reads
                // "acumule +2" followed by the likeCeaVar string. BufferType.SPANNABLE makes the
                // stored text a Spannable, so the cast below succeeds. The pink span covers fixed
                // offsets 7 to 15 of the displayed text whatever the number's length.
                binding.tvvantagens.setText(("<strong>acumule +${5 - likes!!}" + resources.getString(R.string.likeCeaVar) + " e libere ainda mais vantagens").convertToHTML(), TextView.BufferType.SPANNABLE)

                (binding.tvvantagens.text as Spannable).setSpan(ForegroundColorSpan(resources.getColor(R.color.gamification_statusbar_pink)), 7, 16, 0)
            }

            // At adora these benefits are the user's current ones.
            level.lowercase() == "adora".lowercase() -> {
                textFixedState =
                    "<strong>${String.format(context?.getString(R.string.your_level).orEmpty(), "adora")}"
                binding.tvvantagens.text = "<strong>vantagens atuais".convertToHTML()
            }

            // At ama the adora benefits show as already earned.
            level.lowercase() == "ama".lowercase() -> {
                textFixedState =
                    "<strong>${String.format(context?.getString(R.string.old_level_beneficts).orEmpty(), "adora")}"
                binding.tvvantagens.text = "<strong>vantagens já conquistadas".convertToHTML()
            }
        }

        binding.levelFixedText.text = textFixedState.convertToHTML()

        binding.quantityLikes.text = getString(R.string.love_number_of_likes)
    }

    private fun updateLevelImage() {
        // The icon is always the adora drawable, whatever the level argument says.
        Glide.with(requireContext())
            .load(R.drawable.ic_adora)
            .into(binding.benefitsLevelIcon)
    }

    private fun updateList(loveBenefitList: ArrayList<LoyaltyBenefit>) {
        binding.advantagesList.layoutManager = LinearLayoutManager(context)
        binding.advantagesList.setHasFixedSize(true)
        // The adapter receives the level read in getBundle, which is null if the level key was
        // absent.
        binding.advantagesList.adapter = LoveLevelBenefitsAdapter(loveBenefitList, currentLevel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBundle()
        updateLevelImage()
    }
}
