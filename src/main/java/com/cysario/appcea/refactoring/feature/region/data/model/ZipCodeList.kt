/*
 * Pairs a postal code with a list of strings, both empty by default.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

import java.io.Serializable

data class ZipCodeList(
        var postalCode: String? = "",
        var items: List<String> = listOf()
) : Serializable
