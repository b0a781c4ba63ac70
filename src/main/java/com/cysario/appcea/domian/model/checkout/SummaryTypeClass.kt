/*
 * Defines the three summary section type strings and a source-only annotation that restricts a
 * String to them.
 */
package com.cysario.appcea.domian.model.checkout

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class SummaryTypeClass {
    /**
     * Retention is SOURCE, so this check exists for lint only and does not apply at runtime.
     */
    @StringDef(ADDRESS, PAYMENT, DELIVERY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SummaryType

    companion object {
        const val ADDRESS = "address"
        const val PAYMENT = "payment"
        const val DELIVERY = "delivery"
    }
}
