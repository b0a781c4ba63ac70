/*
 * Immutable description of an app to open: slug, url, open type, optional init params and group.
 */
package tech.pritafen.eitri.android.models

import com.google.gson.JsonObject

import tech.pritafen.eitri.android.service.model.AppGroupModel

data class EitriAppContext(
    val slug: String,
    val url: String,
    val openType: EitriAppOpenType,
    val initParams: JsonObject? = null,
    val appGroup: AppGroupModel? = null,
)
