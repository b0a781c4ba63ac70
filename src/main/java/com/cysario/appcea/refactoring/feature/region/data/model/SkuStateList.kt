/*
 * Serializable wrapper for a list of SkuStates; the list defaults to empty rather than null.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

import java.io.Serializable

data class SkuStateList(
    val list: List<SkuStates> = emptyList()
): Serializable
