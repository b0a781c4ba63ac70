/*
 * Bundles a view name with its permissions, Extras, bootstrap URL, developer email, public key,
 * title and slug.
 */
package tech.pritafen.eitri.android.models

data class State(
    val view: String,
    val permissions: List<Permission>,
    val extras: Extras,
    val miniAppBootstrapUrl: String,
    val developerEmail: String,
    val publicKey: String,
    val title: String,
    val slug: String
)
