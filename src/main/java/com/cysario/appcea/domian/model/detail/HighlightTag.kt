/*
 * Describes a highlight tag whose fields Gson fills from the JSON names in the annotations, and
 * renders it onto views supplied by the caller, either as an image or as coloured text. buildTag
 * shows the container. When an image URL exists and an image view is given, it loads the URL from
 * getImageUrl. Otherwise it applies the background and text colours and the label. A non-empty
 * link makes the container a deep-link click target. The companion Parceler writes and reads the
 * six strings in one fixed order.
 */
package com.cysario.appcea.domian.model.detail

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.google.gson.annotations.SerializedName
import com.cysario.appcea.util.ColorUtils
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.GeneralUtils

import ela.cea.sdk.components.ElaTextView

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Deprecated("")
@Parcelize
class HighlightTag() : Parcelable {
  @SerializedName("bg")
  var backgroundColor: String? = null

  @SerializedName("color")
  var foregroudColor: String? = null

  @SerializedName("label")
  var text: String? = null

  @SerializedName("link")
  var link: String? = null

  @SerializedName("urlImage")
  var imageUrl: String? = null

  @SerializedName("urlImageList")
  var imageUrlList: String? = null

  fun buildTag(
    context: Context,
    vgContainer: View?,
    cardView: CardView?,
    tvTag: ElaTextView?,
    ivTag: ImageView?,
    isList: Boolean = false
  ) {
    vgContainer?.visibility = View.VISIBLE
    // Only imageUrl is checked here, while with isList true the URL actually loaded comes from
    // imageUrlList.
    if (!imageUrl.isNullOrEmpty() && ivTag != null) {
        // The application context ties the load to the app's lifecycle rather than the hosting
        // screen's.
        Glide.with(ivTag.context.applicationContext)
                .load(getImageUrl(context, isList))
                .into(ivTag)
    } else {
      // Null colours leave the views' current colours unchanged.
      backgroundColor?.let {
        cardView?.setCardBackgroundColor(ColorUtils.parseHexColor(it))
      }
      foregroudColor?.let {
        tvTag?.setTextColor(ColorUtils.parseHexColor(it))
      }
      tvTag?.text = text
    }
    if (!link.isNullOrEmpty() && vgContainer != null) {
        vgContainer.setOnClickListener {
            DeepLinkUtil.getInstance(context).dealWithIfDeeplink(deepLinkStr = link)
        }
    }
  }

    /**
     * Fills placeholders in the selected template. For example, "tag_{os}_{resolution}.png"
     * becomes "tag_android_" plus the resolution name plus ".png". The result is null when the
     * chosen field is null.
     */
    fun getImageUrl(context: Context?, isList: Boolean = false) = (if (isList) imageUrlList else imageUrl)
        ?.replace("{os}", "android")
        ?.replace("{resolution}", GeneralUtils.getImageResolutionName(context))

  companion object : Parceler<HighlightTag> {
    // Must read in exactly the order write uses below, or fields land in the wrong properties.
    override fun create(parcel: Parcel): HighlightTag = HighlightTag().apply {
      backgroundColor = parcel.readString()
      foregroudColor = parcel.readString()
      text = parcel.readString()
      link = parcel.readString()
      imageUrl = parcel.readString()
      imageUrlList = parcel.readString()
    }

    override fun HighlightTag.write(parcel: Parcel, flags: Int) {
      parcel.writeString(backgroundColor)
      parcel.writeString(foregroudColor)
      parcel.writeString(text)
      parcel.writeString(link)
      parcel.writeString(imageUrl)
      parcel.writeString(imageUrlList)
    }
  }
}
