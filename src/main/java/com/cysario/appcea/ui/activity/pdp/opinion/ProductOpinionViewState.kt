/*
 * States for the product opinion screen: an image tapped at a position in a list of images, a
 * failure, or loading.
 */
package com.cysario.appcea.ui.activity.pdp.opinion

interface ProductOpinionViewState {
    data class ReviewImageClick(val position: Int, val images: List<String>) : ProductOpinionViewState
    data class Error(val exception: Exception) : ProductOpinionViewState
    object Loading : ProductOpinionViewState
}
