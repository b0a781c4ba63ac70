/*
 * Wraps an array of domain entries, each listing its public key hashes.
 */
package tech.pritafen.eitri.android.publicModels

data class CertificatePinningConfig(
    val urls: Array<CertificatePinningDomain>
)
