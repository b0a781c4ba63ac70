/*
 * Holds a section in the form the rest of the code uses, readable by Gson and made Parcelable
 * through @Parcelize. The companion builds one in two ways. It can convert a received Sections,
 * keeping only its type, title and items. It can also rebuild an existing instance as a pre-sale
 * copy. The instance members track banner state for the section.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class SectionsMapper(
  @SerializedName("type")
  var type: String? = null,
  @SerializedName("counter")
  var counter: Counter? = null,
  @SerializedName("title")
  var title: String? = null,
  @SerializedName("items")
  var items: List<BannerMapper>? = null,
  @SerializedName("headerLink")
  var headerLink: BannerMapper? = null,
  @SerializedName("subtitle")
  var subtitle: String? = null,
  @SerializedName("query")
  var query: String? = null,
  @SerializedName("size")
  var size: String? = null
) : Parcelable {

  var isShowcaseBannerError = false

  // True only when items exist and every one of them has been tracked
  fun isCompletedTracked() = items?.all { it?.bannerTracked == true } ?: false

  companion object {
    fun map(data: Sections?): SectionsMapper? {
      // A null input gives null; otherwise only title, type and items are set, and the other
      // fields keep their null defaults.
      return data?.let { sections ->
        SectionsMapper().apply {
          title = sections.title
          type = sections.type
          // Items for which BannerMapper.map returns null are dropped, so three input items with
          // one unmappable give a list of two.
          items = sections.items.mapNotNull { BannerMapper.map(it) }
        }
      }
    }

    /**
     * Copies the section under a new title. Every item is rebuilt as a pre-sale item with the
     * given origin landing page and its title.
     */
    fun mapPreSale(data: SectionsMapper, origin: String, title: String): SectionsMapper {
      return SectionsMapper(
        type = data.type,
        counter = data.counter,
        title = title,
        items = data.items?.map {
          // A null element still yields a BannerMapper with null copied fields, and fields not
          // named here keep BannerMapper's defaults; a null items list stays null.
          BannerMapper(
            name = it?.name,
            title = it?.title,
            subtitle = it?.subtitle,
            text = it?.text,
            icon = it?.icon,
            linkType = it?.linkType,
            link = it?.link,
            buttonTitle = it?.buttonTitle,
            supportUrl = it?.supportUrl,
            imageList = it?.imageList,
            viewHash = it?.viewHash,
            productClick = it?.productClick,
            counter = it?.counter,
            isPreSale = true,
            originLandingPage = origin,
            originLandingPageTitle = title
          )
        },
        headerLink = data.headerLink,
        subtitle = data.subtitle,
        query = data.query,
        size = data.size
      )
    }
  }
}
