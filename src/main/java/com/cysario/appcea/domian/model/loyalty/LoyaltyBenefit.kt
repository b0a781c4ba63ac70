/*
 * Describes one loyalty benefit and maps a category name to a drawable icon.
 */
package com.cysario.appcea.domian.model.loyalty

import com.cysario.appcea.R

import java.io.Serializable

class LoyaltyBenefit : Serializable {
    var category: String? = null
        get() = field?.lowercase()
    var title: String? = null

    companion object {
        fun icon(category: String) = when (category.lowercase()) {
            "adora" -> R.drawable.ic_adora
            "ama" -> R.drawable.ic_ama
            else -> R.drawable.ic_curte
        }
    }
}
