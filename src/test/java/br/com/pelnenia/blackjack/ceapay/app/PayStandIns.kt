package br.com.pelnenia.blackjack.ceapay.app

import java.io.File
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.util.Base64

/**
 * The machine's values for the payment module's native stand-in: its API on the stand-in server
 * (https://pay.example/, pinned to that server's certificate), and the signing pass and positions.
 * Set before the app starts, since CeAApplication.onCreate starts the module.
 */
object PayStandIns {
    fun set() {
        val store = KeyStore.getInstance("PKCS12")
        File(System.getProperty("javax.net.ssl.trustStore")).inputStream().use {
            store.load(it, System.getProperty("javax.net.ssl.trustStorePassword").toCharArray())
        }
        val cert = store.getCertificate(store.aliases().nextElement()) as X509Certificate
        val pin = "sha256/" + Base64.getEncoder()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(cert.publicKey.encoded))
        mapOf(
            "y" to "https://pay.example:${Integer.getInteger("standin.port", 443)}/", "aa" to "pay.example", "ee" to pin, "ff" to pin,
            "cc" to "pass-iv", "dd" to "1,3,5,7"
        ).forEach { (f, v) -> System.setProperty("cea-pay-native-lib.$f", v) }
    }
}
