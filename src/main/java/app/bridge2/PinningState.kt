package app.bridge2

import app.bridge.EitriSuperApp
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import tech.pritafen.eitri.android.publicModels.CertificatePinningConfig

/**
 * The certificate pinning policy of one machine. Applying it gives the bridge's HTTP service a
 * client that pins each configured domain to its public key hashes.
 */
class PinningState {
    var config: CertificatePinningConfig? = null

    fun applyPinning(superApp: EitriSuperApp, config: CertificatePinningConfig) {
        this.config = config
        val pinner = CertificatePinner.Builder().apply {
            config.urls.forEach { domain ->
                domain.publicKeyHashes.forEach { hash -> add(domain.domain, hash) }
            }
        }.build()
        superApp.superAppService.httpService =
            HttpBridgeClient(OkHttpClient.Builder().certificatePinner(pinner).build())
    }
}
