package tech.pritafen.eitri.android.models

/**
 * How a mini app is opened; type is the path segment naming it in a deeplink ("/run/<slug>",
 * "/workspace/<id>").
 */
enum class EitriAppOpenType(val type: String) {
    RUN("run"),
    WORKSPACE("workspace")
}

/**
 * Hosts whose deeplinks may open a mini app, matched as suffixes of the link's host.
 */
val AUTHORIZED_DOMAIN_SUFFIX = listOf("eitri.tech", "eitri.pritafen.com.br")
