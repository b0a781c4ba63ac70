package com.cysario.appcea.ui.activity.pdp.util

import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationUiModel

/** The recommendation items on screen when a page of the carousel was seen, and that page's first index. */
data class RecommendationItemsSeen(
    val uiModels: List<PdpRecommendationUiModel>,
    val firstIndexSaw: Int
)
