package com.cysario.appcea.refactoring.feature.showcase.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.cysario.appcea.refactoring.feature.showcase.data.SortData
import com.cysario.appcea.refactoring.feature.showcase.enums.SortType
import kotlinx.parcelize.Parcelize

/**
 * # # # # # # # # # #
 * Sort option of the showcase
 * Data / Model
 *
 * @param key is the key value from sort
 * @param label is the label description for sort field
 * @param type is the sort direction, ASC by default.
 * # # # # # # # # # #
 */

@Keep
@Parcelize
class Sort (
    val key: String,
    val label: String,
    val type: SortType? = SortType.ASC
) : Parcelable {
   /**
    * SortType.valueOf is case-sensitive and throws IllegalArgumentException when sortData.type
    * names no constant, so this constructor never yields a null type.
    */
   constructor(sortData: SortData) : this (
       key = sortData.key,
       label = sortData.label,
       type = SortType.valueOf(sortData.type)
   )
}
