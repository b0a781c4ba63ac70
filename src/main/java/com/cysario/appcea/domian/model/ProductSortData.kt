/*
 * A label and value pair that Gson maps from the "label" and "value" JSON keys.
 */
package com.cysario.appcea.domian.model

import com.google.gson.annotations.SerializedName

class ProductSortData(@field:SerializedName("label") val label: String,
                      @field:SerializedName("value") val value: String)
