/*
 * Binds one domain string to an array of public key hash strings.
 */
package tech.pritafen.eitri.android.publicModels

data class CertificatePinningDomain(
    val domain: String,
    val publicKeyHashes: Array<String>
)
