/*
 * Holds a product's detail data as a Parcelable model read from JSON, where SerializedName maps
 * productId, productName and review onto id, name and rating. Getters derive category values,
 * measure-guide visibility and pre-sale status from the stored fields.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import br.com.pelnenia.appb2c.data.util.GsonUtil
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parceling from the constructor properties only, so the getters below are
 * recomputed after unparceling.
 */
@Parcelize
data class ProductDetailDTO(
  @SerializedName("productId") val id: String,
  @SerializedName("productName") val name: String,
  val description: String? = null,
  val measureGuide: String? = null,
  val buyTheLook: Boolean = false,
  
  val buyTheLookV3: BuyLookDTO? = null,
  val dimensions: List<DimensionDTO>? = null,
  val items: List<ItemDTO> = arrayListOf(),
  val categories: List<String>? = null,
  val brand: String? = null,
  val seller: SellerDTO?,
  val trocaFacil: Boolean = false,
  val specifications: List<SpecificationDTO>? = null,
  val link: String,
  val attachments: AttachmentDTO? = null,
  val productType: String? = null,
  @SerializedName("review") val rating: RatingDTO? = null,
  val availability: AvailabilityDTO,
  val categoryId: String?,
  val measurementType: Int?,
  val message: String? = null,
  val code: String? = null
) : Parcelable {

  /**
   * Gives null both when categories is null and when it is empty.
   */
  val category: String?
    get() {
      if (categories != null) {
        return categories.lastOrNull()
      }
      return null
    }

  /**
   * Elvis binds tighter than &&, so a null seller yields false.
   */
  val hasMeasureGuide: Boolean
    get() = !measureGuide.isNullOrBlank() && seller?.isCea() ?: false

  /**
   * An empty items list yields false.
   */
  fun isAvailable(): Boolean {
    return items.any { it.isAvailable }
  }

  val masterCategory: String?
    get() {
      if (categories != null) {
        return categories.firstOrNull()
      }
      return null
    }

  /**
   * For example, ["Moda Feminina", "Blusas"] becomes "moda-feminina/blusas".
   */
  val uriCategories: String?
    get() = categories?.joinToString(separator = "/")?.replace(" ", "-")?.lowercase()

  // JSON of the look when it has products, otherwise null
  fun isBuyTheLook(): String? {
    // A null buyTheLookV3 counts as empty here.
    return if (buyTheLookV3?.products.isNullOrEmpty()) null
    else GsonUtil.gson.toJson(buyTheLookV3)
  }

  /**
   * Uses an exact, case-sensitive match, so a null productType yields false.
   */
  fun isPreSale(): Boolean {
    return productType == PRE_SALE_PRODUCT
  }

  companion object {
    private const val PRE_SALE_PRODUCT = "PRE_SALE_CEA_E_VC"
  }
}
