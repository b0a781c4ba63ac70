/*
 * Holds sizes and tax strings that Gson fills from JSON keys of the same names.
 */
package com.cysario.appcea.domian.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductAvailabilityModel(
        @field:SerializedName("sizes") val sizes: String,
        @field:SerializedName("tax")val tax: String
) : Serializable
