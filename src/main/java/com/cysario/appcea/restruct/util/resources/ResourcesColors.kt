/*
 * Implements the domain colour boundary by returning colour resource ids from R, not resolved
 * colour values, so callers still resolve them against a Context.
 */
package com.cysario.appcea.restruct.util.resources

import com.cysario.appcea.R
import com.cysario.domain.boundary.IResourcesColors

class ResourcesColors: IResourcesColors {
    override val greenTextIndicator: Int
        get() = R.color.green_text_indicator
    override val yellowTextIndicator: Int
        get() = R.color.yellow_text_indicator
    override val redTextIndicator: Int
        get() = R.color.red_text_indicator
    override val blackTextColor: Int
        get() = R.color.black
}
