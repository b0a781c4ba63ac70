/*
 * Settings for EitriAppLoaderFragment, passed to it as JSON: page URL, optional cookie and theme,
 * and machine instance id.
 */
package app.host

import tech.pritafen.eitri.android.models.ThemeConfig

data class EitriAppLoaderInput(
    val bootstrapUrl: String,
    val albCookie: String?,
    val theme: ThemeConfig?,
    val EITRI_MACHINE_INSTANCE_ID: String
) {
    constructor(
        bootstrapUrl: String,
        albCookie: String?,
        machineInstanceId: String
    ) : this(bootstrapUrl, albCookie, null, machineInstanceId)
}
