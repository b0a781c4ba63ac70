/*
 * Holds the client's loyalty standing: points, period dates, and the current and next category.
 */
package com.cysario.appcea.domian.model.loyalty

import java.io.Serializable

class LoyaltyInfo: Serializable {
    var points: Int = 0
    var startDate: String? = null
    var endDate: String? = null
    var category: String? = null
        get() = field?.lowercase()
    var nextCategory: String? = null
    var pointsToNextCategory: Int = 0
}
