/*
 * Gson-mapped remote config entry holding an enable flag and an optional expiry interval.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class IntervalToExpireMyCeaModel(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: Interval?
) {

    /**
     * The JSON key "intervalToExpire" fills intervalInDays, which may be null.
     */
    data class Interval(
        @SerializedName("intervalToExpire")
        val intervalInDays: Int?
    )

}
