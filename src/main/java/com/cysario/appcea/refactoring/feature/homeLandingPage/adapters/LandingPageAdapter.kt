/*
 * Builds the home landing page list: each section is mapped from its type string to a layout, and
 * each layout to a view holder that gets the section's items and, in most cases, the
 * NavController. setItemTypeLayoutForEachPosition registers one type/layout pair per section in
 * items. onCreateViewHolder reads that pair and the section back by indexing both lists with
 * viewType, so they must stay aligned with adapter positions. Showcase holders are recorded with
 * their position and query when created. updateShowCaseItems later matches fresh sections by query
 * and either reloads a holder or calls deleteItemList for its row.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.navigation.NavController
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.BubbleVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.CarouselBorderVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.CarouselPagerVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.CarouselVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.DynamicCarouselVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.GridVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.HotlinkVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.ImageGridVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.ShowcaseVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.SquareVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.SquaresGridVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.TabLayoutVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.VerticalBubbleVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.WideCounterVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders.WideVH
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import com.cysario.appcea.refactoring.platform.base.BaseAdapterMultiType
import ela.cea.app.common.base.BaseViewHolder
import ela.cea.app.common.util.extension.inflateViewHolder

/**
 * Shared state is items and listItemTypes from the base class, plus showCaseViewHolderList.
 * onItemClick and landingPageName reach only TabLayoutVH. navController goes to every other holder
 * except ShowcaseVH and the fallback BaseViewHolder.
 */
class LandingPageAdapter(
    val navController: NavController,
    val context: Context? = null,
    val landingPageName: String,
    val onItemClick: (itemName: String, itemAction: String) -> Unit
) : BaseAdapterMultiType<SectionsMapper>() {

    /**
     * Showcase holders created so far, at most one per position, because onCreateViewHolder drops
     * any older entry with the same pos before adding a new one. Only updateShowCaseItems reads it
     * after that.
     */
    private val showCaseViewHolderList: MutableList<ShowCaseViewHolderItem> = mutableListOf()

    /**
     * Registers a (type key, layout) pair for every section in order, one call per section. A null
     * or unlisted type falls to the else branch and is registered as "unknown" with the
     * placeholder layout.
     */
    override fun setItemTypeLayoutForEachPosition() {
        with(items) {
            forEach {

                when (it.type) {
                    "squares" -> {
                        // The !! in each branch cannot throw, because a branch only matches when
                        // type equals a non-null literal.
                        addItemType(it.type!!, R.layout.item_home_type_square)
                    }
                    "carrouselBorder" -> {
                        addItemType(it.type!!, R.layout.custom_carousel_border_list_item)
                    }
                    "carrouselDetail" -> {
                        addItemType(it.type!!, R.layout.carousel_layout)
                    }
                    "showcaseMantis" -> {
                        addItemType(it.type!!, R.layout.showcase_layout)
                    }
                    "bubble" -> {
                        addItemType(it.type!!, R.layout.item_home_type_bubble)
                    }
                    "verticalBubble" -> {
                        addItemType(it.type!!, R.layout.item_home_type_vertical_bubble)
                    }
                    "landingPageSelector" -> {
                        addItemType(it.type!!, R.layout.custom_tab_layout_list_item)
                    }
                    "imageGrid" -> {
                        addItemType(it.type!!, R.layout.custom_image_grid_list_item)
                    }
                    "wideCounter" -> {
                        addItemType(it.type!!, R.layout.item_home_type_counter)
                    }
                    "hotlinks" -> {
                        addItemType(it.type!!, R.layout.item_home_type_hotlinks)
                    }
                    "top" -> {
                        // "top" and "wide" share the wide layout and so both get WideVH. WideVH is
                        // still handed the section's own type string from items, not this key.
                        addItemType(it.type!!, R.layout.item_home_type_wide)
                    }
                    "grid" -> {
                        addItemType(it.type!!, R.layout.item_home_type_grid)
                    }
                    "wide" -> {
                        addItemType(it.type!!, R.layout.item_home_type_wide)
                    }
                    "small" -> {
                        // "small" is registered under the key "wide", yet onCreateViewHolder still
                        // passes "small" to WideVH, since it reads items[viewType].type.
                        addItemType("wide", R.layout.item_home_type_wide)
                    }
                    "carrousel" -> {
                        addItemType(it.type!!, R.layout.item_home_type_carousel)
                    }
                    "squaresGrid" -> {
                        addItemType(it.type!!, R.layout.custom_squares_grid_list_item)
                    }
                    "carrouselPager" -> {
                        addItemType(it.type!!, R.layout.custom_carousel_pager_list_item)
                    }
                    "carrouselSize" -> {
                        // carrouselDetail and carrouselSize share carousel_layout and both become
                        // DynamicCarouselVH. Only the registered key, passed as bannerType, tells
                        // them apart.
                        addItemType(it.type!!, R.layout.carousel_layout)
                    }
                    else -> {
                        addItemType("unknown", R.layout.item_home_type_unknown)
                    }
                }
            }
        }
    }

    /**
     * Refreshes showcase rows from newly loaded sections, matched to stored holders by query with
     * find. Only the first section with a given query counts, and a holder with no matching
     * section is left untouched. The loop runs over a sorted copy, so removing entries from
     * showCaseViewHolderList inside it does not disturb the iteration.
     */
    fun updateShowCaseItems(sections: List<SectionsMapper>) {
        // Handles holders from the highest position down, so a deletion only shifts rows that were
        // already handled. A deleted holder is dropped and every later stored position moves down by one.
        showCaseViewHolderList.sortedByDescending { it.pos }.forEach { showCaseViewHolderItem ->
            sections.find { section ->
                section.query == showCaseViewHolderItem.query
            }?.let {
                // Example: holders at 3 and 7, both matched, with 3 in error. 7 is visited first
                // and reloaded with notifyItemChanged(7). Then row 3 is deleted and the entry for
                // 7 becomes 6, matching the row's new position.
                if (it.isShowcaseBannerError) {
                    deleteItemList(showCaseViewHolderItem.pos)
                    // Removal matches by data class equality. The visited entry is still unchanged
                    // in the list, because only entries with a larger pos are replaced, and with
                    // unique positions those were visited earlier.
                    showCaseViewHolderList.remove(showCaseViewHolderItem)
                    for (i in showCaseViewHolderList.indices) {
                        val entry = showCaseViewHolderList[i]
                        // copy is needed because pos is a val. Replacing by index keeps the list's
                        // order and size.
                        if (entry.pos > showCaseViewHolderItem.pos) showCaseViewHolderList[i] = entry.copy(pos = entry.pos - 1)
                    }
                } else {
                    // Items are reloaded only when the section carries a list; a null list keeps
                    // the holder's current items. The row is redrawn either way.
                    it.items?.let { itemList -> showCaseViewHolderItem.showcaseVH.loadItems(itemList) }
                    notifyItemChanged(showCaseViewHolderItem.pos)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SectionsMapper> {

        // viewType indexes both listItemTypes and items, so this relies on viewType equalling the
        // position of the section the holder is built for. first is read as the type key and
        // second as the layout id.
        val itemType = listItemTypes[viewType].second

        // Some branches below read this section with ?. while others index items directly; both
        // refer to the same element.
        val section = items[viewType]

        // The holder is chosen by layout id, so section types that share a layout share a holder
        // class.
        return when (itemType) {
            R.layout.item_home_type_bubble -> {
                BubbleVH(
                    items[viewType].items.orEmpty().toMutableList(),
                    parent.inflateViewHolder(R.layout.item_home_type_bubble),
                    navController
                )
            }
            R.layout.item_home_type_vertical_bubble -> {
                VerticalBubbleVH(
                    items[viewType].items.orEmpty().toMutableList(),
                    parent.inflateViewHolder(R.layout.item_home_type_vertical_bubble),
                    navController
                )
            }
            R.layout.item_home_type_square -> {
                SquareVH(
                    items[viewType].items.orEmpty().toMutableList(),
                    parent.inflateViewHolder(R.layout.item_home_type_square),
                    navController
                )
            }
            R.layout.item_home_type_grid -> {
                GridVH(
                    items[viewType].items.orEmpty().toMutableList(),
                    parent.inflateViewHolder(R.layout.item_home_type_grid),
                    navController
                )
            }
            // Serves "top", "wide" and "small" sections.
            R.layout.item_home_type_wide -> {
                WideVH(
                    items[viewType].type.orEmpty(),
                    items[viewType].items.orEmpty().toMutableList(),
                    parent.inflateViewHolder(R.layout.item_home_type_wide),
                    navController
                )
            }
            // Only the section's counter and its first item are passed, so further items are
            // ignored. A section without items gives null here.
            R.layout.item_home_type_counter -> {
                WideCounterVH(
                    section?.counter,
                    parent.inflateViewHolder(R.layout.item_home_type_counter),
                    section?.items?.firstOrNull(),
                    navController
                )
            }
            R.layout.item_home_type_carousel -> {
                CarouselVH(
                    items[viewType].items.orEmpty().toMutableList(),
                    parent.inflateViewHolder(R.layout.item_home_type_carousel),
                    navController
                )
            }
            // Covers both carrouselDetail and carrouselSize. A missing section gives an empty
            // list, and a missing size gives an empty size string.
            R.layout.carousel_layout -> {
                // The item type key registered for this position is handed over as the carousel's color
                DynamicCarouselVH(
                    list = section?.items ?: listOf(),
                    viewSize = section?.size ?: "",
                    bannerType = listItemTypes[viewType].first,
                    itemView = parent.inflateViewHolder(R.layout.carousel_layout),
                    navController = navController
                )
            }
            R.layout.item_home_type_hotlinks -> {
                HotlinkVH(
                    items[viewType].items.orEmpty().toMutableList(),
                    parent.inflateViewHolder(R.layout.item_home_type_hotlinks),
                    navController
                )
            }
            R.layout.custom_carousel_pager_list_item -> {
                // This branch and the ones below build the list with ?. and an empty mutable list
                // fallback. That comes to the same result as orEmpty().toMutableList() in the
                // branches above.
                val list = items[viewType]?.items?.toMutableList() ?: mutableListOf()

                CarouselPagerVH(
                    list = list,
                    itemView = parent.inflateViewHolder(R.layout.custom_carousel_pager_list_item),
                    navController = navController
                )
            }
            R.layout.custom_squares_grid_list_item -> {
                val list = items[viewType]?.items?.toMutableList() ?: mutableListOf()

                SquaresGridVH(
                    list = list,
                    itemView = parent.inflateViewHolder(R.layout.custom_squares_grid_list_item),
                    navController = navController
                )
            }
            R.layout.custom_image_grid_list_item -> {
                val list = items[viewType]?.items?.toMutableList() ?: mutableListOf()

                ImageGridVH(
                    list = list,
                    itemView = parent.inflateViewHolder(R.layout.custom_image_grid_list_item),
                    navController = navController
                )
            }
            R.layout.custom_carousel_border_list_item -> {
                val list = items[viewType]?.items?.toMutableList() ?: mutableListOf()

                CarouselBorderVH(
                    list = list,
                    itemView = parent.inflateViewHolder(R.layout.custom_carousel_border_list_item),
                    navController = navController
                )
            }
            R.layout.custom_tab_layout_list_item -> {
                val list = items[viewType]?.items?.toMutableList() ?: mutableListOf()

                // The only holder given landingPageName and onItemClick instead of navController.
                TabLayoutVH(
                    list = list,
                    itemView = parent.inflateViewHolder(R.layout.custom_tab_layout_list_item),
                    landingPageName = landingPageName,
                    onItemClick = onItemClick
                )
            }
            R.layout.showcase_layout -> {
                val list = items[viewType]?.items?.toMutableList() ?: mutableListOf()
                val query = section?.query.orEmpty()

                // Without a section, isShowcaseBannerError defaults to true.
                val showcaseVh = ShowcaseVH(
                    list = list,
                    title = items[viewType]?.title,
                    itemView = parent.inflateViewHolder(R.layout.showcase_layout),
                    isShowcaseBannerError = section?.isShowcaseBannerError ?: true,
                    query = query
                )

                // Records the holder with its position and query so updateShowCaseItems can reload
                // or remove it later. An earlier entry for the same position is replaced.
                showCaseViewHolderList.removeAll { entry -> entry.pos == viewType }
                // pos is viewType, which under the indexing above is the section's position.
                // updateShowCaseItems later uses it for deleteItemList and notifyItemChanged.
                showCaseViewHolderList.add(
                    ShowCaseViewHolderItem(
                        pos = viewType,
                        query = query,
                        showcaseVH = showcaseVh
                    )
                )

                showcaseVh
            }
            else -> {
                // Fallback for layouts not handled above, such as the "unknown" placeholder. It
                // inflates whatever layout getViewTypesOnCreateViewHolder returns for viewType and
                // wraps it in a plain BaseViewHolder with no section data passed in.
                val view = parent.inflateViewHolder(getViewTypesOnCreateViewHolder(viewType))
                BaseViewHolder(view)
            }
        }
    }

    /**
     * pos is the adapter position at creation time. It moves down by one when an earlier showcase row is deleted.
     */
    data class ShowCaseViewHolderItem(val pos: Int, val query: String, val showcaseVH: ShowcaseVH)
}
