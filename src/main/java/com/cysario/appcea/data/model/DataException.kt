/*
 * Sealed data-layer error hierarchy; its one subtype reports a required minimum SDK version.
 */
package com.cysario.appcea.data.model

sealed class DataException(
    override val message: String?,
) : Throwable(message) {

    class MinSDKSharedPreferencesException(minSdkVersion: Int) : DataException(
        "SharedPreferences SDK min to apply is $minSdkVersion"
    )
}
