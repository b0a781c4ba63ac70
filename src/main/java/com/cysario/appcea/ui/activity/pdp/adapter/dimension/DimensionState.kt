/*
 * The state of one option, made parcelable through @Parcelize.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DimensionState : Parcelable {

    ENABLED, DISABLED, SELECTED
}
