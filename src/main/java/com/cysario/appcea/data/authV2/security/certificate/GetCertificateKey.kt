package com.cysario.appcea.data.authV2.security.certificate

/**
 * The certificate pins for the Eitri host. They are not kept in the source: they come from the
 * "appcea.certificate.pins" setting (comma-separated), and no setting gives no pins.
 */
class GetCertificateKey {
    operator fun invoke(): Array<String> =
        System.getProperty(PINS_PROPERTY).orEmpty()
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toTypedArray()

    companion object {
        const val PINS_PROPERTY = "appcea.certificate.pins"
    }
}
