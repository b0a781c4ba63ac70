/*
 * Reads and writes ProductData as JSON through Moshi, delegating each property to a per-type
 * adapter built once from the Moshi instance passed in. fromJson matches keys against a fixed name
 * table and stores each value in a local. It throws when a required value is null or absent, and
 * records in an int bitmask which properties that have defaults actually appeared. When every such
 * property appeared, it calls the primary constructor. Otherwise it looks up the Kotlin
 * default-arguments constructor by reflection once, caches it, and passes the mask so omitted
 * properties take their declared defaults; toJson writes all seventeen keys in a fixed order.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import com.cysario.appcea.ui.activity.pdp.service.dto.showcase.ColorDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [ProductData].
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantModalityModifier")
class ProductDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductData>() {
  /**
   * selectName returns the position of a matched key in this table, so the order here must stay
   * aligned with the numbered branches in fromJson; for example "tag" is at position 9 and lands
   * in branch 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "images",
    "price",
    "oldPrice",
    "discount",
    "installment",
    "installments",
    "available",
    "tag",
    "banner",
    "productClick",
    "isCashPriceFocused",
    "seller",
    "pix",
    "colors",
    "sizes"
  )

  /**
   * Shared by the required id and name properties, both of which reject JSON null in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

  /**
   * Built for the primitive float type and shared by price and oldPrice, which are read into
   * Float? locals and then checked for null; pix uses the boxed-type adapter further down instead.
   */
  private val floatAdapter: JsonAdapter<Float> =
    moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "price")

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "discount")

  private val nullableInstallmentDataAdapter: JsonAdapter<InstallmentData?> =
    moshi.adapter(InstallmentData::class.java, emptySet(), "installment")

  private val nullableListOfProductInstallmentInfoAdapter: JsonAdapter<List<ProductInstallmentInfo>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, ProductInstallmentInfo::class.java),
      emptySet(), "installments"
    )

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "available")

  /**
   * Shared by tag and productClick, both nullable strings, so a JSON null for either is stored
   * without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "tag")

  private val nullableProductBannerDataAdapter: JsonAdapter<ProductBannerData?> =
    moshi.adapter(ProductBannerData::class.java, emptySet(), "banner")

  private val nullableSellerDataAdapter: JsonAdapter<SellerData?> =
    moshi.adapter(SellerData::class.java, emptySet(), "seller")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
    moshi.adapter(Float::class.javaObjectType, emptySet(), "pix")

  private val nullableListOfColorDTOAdapter: JsonAdapter<List<ColorDTO>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, ColorDTO::class.java), emptySet(), "colors")

  private val nullableListOfProductSizeAdapter: JsonAdapter<List<ProductSize>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, ProductSize::class.java), emptySet(), "sizes")

  override fun toString(): String = "GeneratedJsonAdapter(${"ProductData"})"

  @Volatile
  private var constructorRef: Constructor<ProductData>? = null

  @Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantModalityModifier")
  override fun fromJson(reader: JsonReader): ProductData {
      // Starts as false rather than null because the reflective constructor takes a primitive
      // boolean here and cannot receive null; when the key is absent its mask bit stays set and
      // the constructor substitutes the declared default, so this placeholder false is not used as
      // the value.
      var isCashPriceFocused: Boolean? = false
      reader.beginObject()
      // Each cleared bit marks a defaulted property that was present in the JSON.
      var anyMask = -1
      var id: String? = null
      var name: String? = null
      var images: List<String>? = null
      var price: Float? = null
      var oldPrice: Float? = null
      var discount: Int? = null
      var installment: InstallmentData? = null
      var installments: List<ProductInstallmentInfo>? = null
      var available: Boolean? = null
      var tag: String? = null
      var banner: ProductBannerData? = null
      var productClick: String? = null
      var seller: SellerData? = null
      var pix: Float? = null
      var colors: List<ColorDTO>? = null
      var sizes: List<ProductSize>? = null
      while (reader.hasNext()) {
        // Unknown keys yield -1 and are skipped; a key that appears twice is read again and the
        // later value wins, since each branch just overwrites its local.
        when (reader.selectName(options)) {
          // For required properties an explicit JSON null throws here with the property name and
          // reader path, while an absent key is caught only after the loop by missingProperty.
          0 -> {
            id = stringAdapter.fromJson(reader)
            if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
            }
          }
          1 -> {
            name = stringAdapter.fromJson(reader)
            if (name == null) {
              throw Util.unexpectedNull("name", "name", reader)
            }
          }
          2 -> {
            images = listOfStringAdapter.fromJson(reader)
            if (images == null) {
              throw Util.unexpectedNull("images", "images", reader)
            }
          }
          3 -> {
            price = floatAdapter.fromJson(reader)
            if (price == null) {
              throw Util.unexpectedNull("price", "price", reader)
            }
          }
          4 -> {
            oldPrice = floatAdapter.fromJson(reader)
            if (oldPrice == null) {
              throw Util.unexpectedNull("oldPrice", "oldPrice", reader)
            }
          }
          5 -> {
            discount = intAdapter.fromJson(reader)
            if (discount == null) {
              throw Util.unexpectedNull("discount", "discount", reader)
            }
          }
          6 -> {
            installment = nullableInstallmentDataAdapter.fromJson(reader)
            // Each defaulted property clears the bit at its constructor parameter position;
            // installment is parameter 6, so 0xffffffbf clears bit 6 (0x40).
            anyMask = anyMask and 0xffffffbf.toInt()
          }
          7 -> {
            installments = nullableListOfProductInstallmentInfoAdapter.fromJson(reader)
            anyMask = anyMask and 0xffffff7f.toInt()
          }
          8 -> {
            available = booleanAdapter.fromJson(reader)
            if (available == null) {
              throw Util.unexpectedNull("available", "available", reader)
            }
          }
          9 -> {
            tag = nullableStringAdapter.fromJson(reader)
            anyMask = anyMask and 0xfffffdff.toInt()
          }
          10 -> {
            banner = nullableProductBannerDataAdapter.fromJson(reader)
            anyMask = anyMask and 0xfffffbff.toInt()
          }
          11 -> {
            productClick = nullableStringAdapter.fromJson(reader)
            anyMask = anyMask and 0xfffff7ff.toInt()
          }
          12 -> {
            isCashPriceFocused = booleanAdapter.fromJson(reader)
            // Unlike the other defaulted properties this one also rejects null, so its bit is
            // cleared only after a non-null Boolean was read.
            if (isCashPriceFocused == null) {
              throw Util.unexpectedNull("isCashPriceFocused", "isCashPriceFocused", reader)
            }
            anyMask = anyMask and 0xffffefff.toInt()
          }
          // seller clears no mask bit, so bit 13 remains set and the comparison after the loop
          // does not depend on whether seller was present.
          13 -> seller = nullableSellerDataAdapter.fromJson(reader)
          14 -> {
            pix = nullableFloatAdapter.fromJson(reader)
            anyMask = anyMask and 0xffffbfff.toInt()
          }
          15 -> {
            colors = nullableListOfColorDTOAdapter.fromJson(reader)
            anyMask = anyMask and 0xffff7fff.toInt()
          }
          16 -> {
            sizes = nullableListOfProductSizeAdapter.fromJson(reader)
            anyMask = anyMask and 0xfffeffff.toInt()
          }
          -1 -> {
            // Both the name and its value are skipped so the reader stays positioned at the next
            // key.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xfffe213f is -1 with bits 6, 7, 9, 10, 11, 12, 14, 15 and 16 cleared, the state after all
      // nine defaulted keys were read; if, say, pix and colors are missing, bits 14 and 15 stay
      // set, the mask is 0xfffee13f, and the reflective branch runs.
      if (anyMask == 0xfffe213f.toInt()) {
        // Every defaulted property was present: call the primary constructor directly.
        return ProductData(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          images = images ?: throw Util.missingProperty("images", "images", reader),
          price = price ?: throw Util.missingProperty("price", "price", reader),
          oldPrice = oldPrice ?: throw Util.missingProperty("oldPrice", "oldPrice", reader),
          discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
          installment = installment,
          installments = installments,
          available = available ?: throw Util.missingProperty("available", "available", reader),
          tag = tag,
          banner = banner,
          productClick = productClick,
          isCashPriceFocused = isCashPriceFocused as Boolean,
          seller = seller,
          pix = pix,
          colors = colors,
          sizes = sizes
        )
      } else {
        // Some defaulted properties are absent: use the synthetic default-arguments constructor.
        val localConstructor = this.constructorRef
            ?: ProductData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                InstallmentData::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                ProductBannerData::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                SellerData::class.java,
                Float::class.javaObjectType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
              // Storing the found constructor lets later calls skip reflection; the parameter list
              // above is the seventeen property types followed by the int mask and Kotlin's
              // default-constructor marker, and it must match ProductData's declared order or the
              // lookup throws.
              this.constructorRef = it
            }
        // Required values are still checked for absence here; the mask goes in the mask slot and
        // null in the marker slot, and each defaulted argument whose bit is set is replaced by its
        // declared default inside the constructor.
        return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          images ?: throw Util.missingProperty("images", "images", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          oldPrice ?: throw Util.missingProperty("oldPrice", "oldPrice", reader),
          discount ?: throw Util.missingProperty("discount", "discount", reader),
          installment,
          installments,
          available ?: throw Util.missingProperty("available", "available", reader),
          tag,
          banner,
          productClick,
          isCashPriceFocused,
          seller,
          pix,
          colors,
          sizes,
          anyMask,
          null
        )
      }
  }

  override fun toJson(writer: JsonWriter, value: ProductData?) {
    // Only non-null values are accepted; callers that need to write null must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seventeen keys are written in a fixed order, nullable ones included; whether a null
    // property appears as a JSON null or is dropped depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("images")
    listOfStringAdapter.toJson(writer, value.images)
    writer.name("price")
    floatAdapter.toJson(writer, value.price)
    writer.name("oldPrice")
    floatAdapter.toJson(writer, value.oldPrice)
    writer.name("discount")
    intAdapter.toJson(writer, value.discount)
    writer.name("installment")
    nullableInstallmentDataAdapter.toJson(writer, value.installment)
    writer.name("installments")
    nullableListOfProductInstallmentInfoAdapter.toJson(writer, value.installments)
    writer.name("available")
    booleanAdapter.toJson(writer, value.available)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value.tag)
    writer.name("banner")
    nullableProductBannerDataAdapter.toJson(writer, value.banner)
    writer.name("productClick")
    nullableStringAdapter.toJson(writer, value.productClick)
    writer.name("isCashPriceFocused")
    booleanAdapter.toJson(writer, value.isCashPriceFocused)
    writer.name("seller")
    nullableSellerDataAdapter.toJson(writer, value.seller)
    writer.name("pix")
    nullableFloatAdapter.toJson(writer, value.pix)
    writer.name("colors")
    nullableListOfColorDTOAdapter.toJson(writer, value.colors)
    writer.name("sizes")
    nullableListOfProductSizeAdapter.toJson(writer, value.sizes)
    writer.endObject()
  }
}
