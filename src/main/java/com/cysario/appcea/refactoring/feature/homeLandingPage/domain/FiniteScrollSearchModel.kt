/*
 * Carries a title, a search query and an index as immutable values.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

data class FiniteScrollSearchModel(
    val title: String,
    val query: String,
    val index: Int,
)
