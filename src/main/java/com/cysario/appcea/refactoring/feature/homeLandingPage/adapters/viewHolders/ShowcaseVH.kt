/*
 * Builds a product showcase row. At construction it wires the see-all button to open
 * ShowcaseActivityNew with the query, the HOME origin and the title. It then picks one of three
 * states: with products it fills the recycler; with no products and no error it shows the shimmer
 * placeholder; on error it hides the banner content. loadItems can also be called later to swap
 * the shimmer for products. bind only sets the title and subtitle text.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders

import android.view.View
import com.cysario.appcea.databinding.ShowcaseLayoutBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew
import com.cysario.appcea.refactoring.platform.components.showcase.ShowcaseProductAdapter
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.base.BaseViewHolder
import org.koin.java.KoinJavaComponent

class ShowcaseVH(
    val list: List<BannerMapper?>,
    val title: String?,
    itemView: View,
    private val isShowcaseBannerError: Boolean,
    query: String
) : BaseViewHolder<SectionsMapper>(itemView) {

    private val binding = ShowcaseLayoutBinding.bind(itemView)
    /**
     * Resolved lazily from Koin, so it is first fetched inside loadItems or a product click.
     */
    private val trackingUtil: TrackingUtils by KoinJavaComponent.inject(TrackingUtils::class.java)

    init {
        // All setup below, including the see-all listener and the state choice, runs only when the
        // view returns a non-null context.
        itemView.context?.let { context ->
            binding.btSeeAll.setOnClickListener {
                context.startActivity(
                    ShowcaseActivityNew.newInstance(
                        context,
                        query,
                        DataOrigin.HOME,
                        title
                    )
                )
            }
            if (list.isNotEmpty()) {
                loadItems(list)
            } else if (!isShowcaseBannerError) {
                binding.showCaseShimmer.visibility = View.VISIBLE
                binding.showCaseContent.visibility = View.GONE
            } else {
                // In the error case the shimmer and content visibilities are left as the layout
                // defines them, and only the outer banner content is hidden.
                binding.showcaseBannerContent.visibility = View.GONE
            }
        }
    }

    fun loadItems(recommendedProducts: List<BannerMapper?>) {
        // Click positions index this filtered list. For example, input [a, null, b] gives b
        // position 1, not 2.
        val recommended = recommendedProducts.filterNotNull()
        binding.recyclerView.adapter = ShowcaseProductAdapter(recommended) { banner, position ->
            trackingUtil.trackLandingPageProductsSelectItem(position.toLong(), title, banner)
            trackingUtil.trackLandingPageProductsSelectContent(position.toLong(), title, banner)
            binding.root.context.startActivity(
                PdpActivity.newIntent(
                    binding.root.context,
                    banner.id
                )
            )
        }
        // The view-list event fires on every loadItems call, with the filtered list.
        trackingUtil.trackLandingPageProductsViewItemListEvent(title, recommended)
        // Every call ends in the loaded state: the shimmer is hidden and the content is shown,
        // even if the filtered list is empty.
        binding.showCaseShimmer.visibility = View.GONE
        binding.showCaseContent.visibility = View.VISIBLE
    }

    override fun bind(item: SectionsMapper) {
        item?.let {
            binding.tvTitle.text = it.title
            binding.tvSubtitle.text = it.subtitle
        }
    }
}
