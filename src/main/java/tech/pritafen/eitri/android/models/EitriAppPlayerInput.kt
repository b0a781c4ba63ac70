/*
 * Player input bundling a uri, app context, optional cookie and theme.
 */
package tech.pritafen.eitri.android.models

data class EitriAppPlayerInput(
    val uri: String,
    val albCookie: String? = "",
    val eitriAppContext: EitriAppContext,
    val theme: ThemeConfig? = null,
)
