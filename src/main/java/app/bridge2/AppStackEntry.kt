/*
 * Plain data holder for an app entry's slug, workspace id, deeplink and replaceable JSON
 * restoration context, with its own toString label.
 */
package app.bridge2

import com.google.gson.JsonObject

data class AppStackEntry(
    val slug: String?,
    val workspaceId: String?,
    val deeplink: String?,
    var restorationContext: JsonObject?
) {
    override fun toString(): String {
        return "EitriAppOnStack(slug=$slug, workspaceId=$workspaceId, deeplink=$deeplink, restorationContext=$restorationContext)"
    }
}
