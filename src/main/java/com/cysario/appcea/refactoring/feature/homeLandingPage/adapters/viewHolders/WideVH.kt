/*
 * Builds a column of wide banner images for one home section at construction time. Each visible
 * BannerMapper gets its own inflated image view added to the root LinearLayout, with margins
 * chosen by type. Closable banners get a close button that records the closing time and the
 * banner's reopen value in SessionManager under the banner link, then hides the whole section.
 * Images load through Glide, and tapping one navigates with that banner, while bind only sets the
 * section title.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.navigation.NavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cysario.appcea.databinding.ItemHomeTypeWideBinding
import com.cysario.appcea.databinding.ItemHomeTypeWideImageBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerWideClosableItemRegister
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import com.cysario.appcea.util.SessionManager
import ela.cea.app.common.base.BaseViewHolder
import java.util.Calendar

class WideVH(
    val type: String,
    val list: List<BannerMapper>?,
    view: View,
    navController: NavController
) : BaseViewHolder<SectionsMapper>(view) {
    private val binding = ItemHomeTypeWideBinding.bind(itemView)

    init {
        binding.root.apply {
            // The root's layout params are replaced before any banner is added, giving full width
            // and content height.
            layoutParams = getContainerLayoutParam()
        }

        // Only banners whose isVisible is true are drawn; if none remain, the whole section is set
        // to GONE at the end of init.
        val listBannerVisible = list?.filter { it?.isVisible == true }

        if (listBannerVisible?.isNotEmpty() == true) {
            listBannerVisible?.onEach {
                val _singleWideBinding = ItemHomeTypeWideImageBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.root,
                    false
                )

                // The child was inflated against binding.root with attachToRoot false, so its
                // params come from that parent; this cast needs the root to be a LinearLayout.
                val layoutParams = _singleWideBinding.root.layoutParams as LinearLayout.LayoutParams
                setBannerLayoutParam(layoutParams)
                _singleWideBinding.root.apply {
                    // A freshly generated id keeps the added children from sharing the id that
                    // comes from the item layout.
                    id = View.generateViewId()
                    binding.root.addView(this)
                }
                _singleWideBinding.root.isVisible = it?.isVisible?: false

                if(it?.closable == true){
                    _singleWideBinding.closeButton.isVisible = true
                    _singleWideBinding.closeButton.setOnClickListener { _ ->
                        // Remember when this banner was closed so it stays hidden until it may reopen
                        val sessionManager = SessionManager.getInstance(itemView.context)
                        // The entry is keyed by link, so closing a banner with the same link again
                        // overwrites the earlier time; the updated map is then assigned back
                        // through the property setter.
                        val newAlertedRegisters = sessionManager.bannerWideClosableRegisters.apply {
                            put(
                                it.link,
                                BannerWideClosableItemRegister(
                                    Calendar.getInstance().timeInMillis,
                                    it.reopen
                                )
                            )
                        }
                        sessionManager.bannerWideClosableRegisters = newAlertedRegisters

                        // This hides the whole section root, so every banner in this holder
                        // disappears, not only the one that was closed.
                        binding.root.isVisible = false
                    }
                }else{
                    _singleWideBinding.closeButton.isVisible = false
                }

                // When no image URL is returned, nothing is loaded and the banner gets no click
                // listener.
                it?.getAdaptableResolutionImageUrl()?.let { url ->
                    Glide.with(binding.root.context)
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(_singleWideBinding.imageBanner)
                    _singleWideBinding.imageBanner.setOnClickListener { _ ->
                        it.navigate(navController, itemView.context)
                    }
                }
            }
        } else {
            binding.root.visibility = View.GONE
        }
    }

    private fun getContainerLayoutParam(): ViewGroup.LayoutParams {
        return LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            list?.let {
                if (it.size > 0) {
                    if (type == "top") topMargin = 0
                }
            } ?: run {
                topMargin = 0
            }
        }
    }

    /**
     * Margins are in pixels: type top gets only a bottom margin of 16, full gets 16 above and
     * below, and any other type gets 16 on all four sides.
     */
    private fun setBannerLayoutParam(layoutParams: LinearLayout.LayoutParams) {
        when (type) {
            "top" -> {
                layoutParams.bottomMargin = 16
            }
            "full" -> {
                layoutParams.topMargin = 16
                layoutParams.bottomMargin = 16
            }
            else -> {
                layoutParams.topMargin = 16
                layoutParams.marginEnd = 16
                layoutParams.bottomMargin = 16
                layoutParams.marginStart = 16
            }
        }
    }

    override fun bind(data: SectionsMapper) {
        data?.apply {
            // A null or empty title leaves the title view as it was; a non-empty one is written
            // and made visible.
            if (!title.isNullOrEmpty()) {
                binding.typeWideTitle.text = title
                binding.typeWideTitle.isVisible = true
            }
        }
    }
}
