/*
 * Gson model for a settings object that holds an optional list of strings.
 */
package br.com.pelnenia.core.session.firebase.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AllowList(
    @SerializedName("allowList")
    val allowList: List<String>? = null,
): Serializable
