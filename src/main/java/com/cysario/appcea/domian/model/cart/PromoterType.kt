/*
 * Gson maps the JSON values store and consultant to these constants.
 */
package com.cysario.appcea.domian.model.cart

import com.google.gson.annotations.SerializedName

enum class PromoterType {
    @SerializedName("store")
    STORE,

    @SerializedName("consultant")
    CONSULTANT
}
