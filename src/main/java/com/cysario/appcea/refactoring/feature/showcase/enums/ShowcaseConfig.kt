/*
 * Carries a showcase's filter query, sort, title, origin and content hash as one Parcelable value.
 */
package com.cysario.appcea.refactoring.feature.showcase.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only title, dataOrigin and contentHash lack defaults; contentHash is nullable but must still be
 * passed.
 */
@Parcelize
data class ShowcaseConfig (
    //Query to filter
    val query: String ?= null,
    //OrderBy
    val sort: String ?= null,
    //Title
    val title: String,
    //Data origin
    val dataOrigin: DataOrigin,
    //Content hash
    val contentHash: String ?,

    val isVtex: Boolean = true,

    val department : String ? = null,

    val category : String ? = null,
): Parcelable
