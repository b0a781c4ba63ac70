/*
 * A deprecated holder for a titled, ordered product carousel; callers are pointed to CarouselDTO.
 * The products list starts empty.
 */
package com.cysario.appcea.domian.model

import androidx.compose.runtime.internal.StabilityInferred

@Deprecated(
        message = "Use new CarouselDTO class",
        replaceWith = ReplaceWith("CarouselDTO")
)
@StabilityInferred(parameters = 0)
class CarouselViewModel {

    var title: String? = null
    var type: Int? = null
    var sequence: Int? = null
    var products: List<ProductsViewModel>? = ArrayList()

}
