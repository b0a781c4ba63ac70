/*
 * Starts an activity from a fragment and passes one Parcelable extra to it.
 */
package com.cysario.appcea.restruct.util.extensions

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment

fun Fragment.openActivityWithExtras(
    activity: Activity,
    extraName: String,
    extraParcelObject: Parcelable
) {
    // The target class comes from the runtime class of the passed activity instance.
    val intent = Intent(context, activity::class.java)
    intent.putExtra(extraName, extraParcelObject)
    startActivity(intent)
}
