/*
 * Holds a client's loyalty data in mutable Serializable fields, all nullable and null by default.
 */
package com.cysario.appcea.domian.model.loyalty

import java.io.Serializable

class Loyalty: Serializable {
    var loyaltyMessage: String? = null
    var document: String? = null
    var clientName: String? = null
    var info: LoyaltyInfo? = null
    var benefits: List<LoyaltyBenefit>? = null
}
