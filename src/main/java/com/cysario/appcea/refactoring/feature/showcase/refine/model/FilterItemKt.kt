/*
 * Picks what a FilterItemData shows: for NORMAL the label is the text and there is no image;
 * otherwise value is the text and label the image.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.model

import com.cysario.appcea.refactoring.feature.showcase.refine.data.FilterItemData
import com.cysario.appcea.refactoring.feature.showcase.refine.enums.FilterType

internal fun FilterItemData.getLabel(type: FilterType) =
    if (type == FilterType.NORMAL) label else value

internal fun FilterItemData.getImage(type: FilterType) =
    if (type != FilterType.NORMAL) label else null
