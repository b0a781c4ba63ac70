/*
 * Parcelable wrapper carrying a list of Filter groups.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FilterList(
    val list: List<Filter>,
): Parcelable
