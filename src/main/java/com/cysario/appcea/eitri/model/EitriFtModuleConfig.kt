package com.cysario.appcea.eitri.model

import java.io.Serializable

data class EitriFtModuleConfig(
    val EITRI_ACCOUNT: Boolean,
    val EITRI_WISHLIST: Boolean,
    val allowList: List<String>? = null
) : Serializable {
    // Reads the Boolean flag field named by the route; unknown names count as disabled.
    fun isFeatureEnabled(featureRoute: String): Boolean {
        return try {
            // The route must exactly match a declared property name, such as "EITRI_WISHLIST";
            // allowList and other non-Boolean fields give false.
            val field = this::class.java.getDeclaredField(featureRoute)
            field.isAccessible = true
            field.get(this) as? Boolean ?: false
        } catch (e: NoSuchFieldException) {
            false
        }
    }

}
