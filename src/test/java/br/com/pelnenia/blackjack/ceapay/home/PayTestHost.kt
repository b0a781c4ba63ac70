package br.com.pelnenia.blackjack.ceapay.home

import br.com.pelnenia.blackjack.ceapay.app.di.CeaPayKoinHolder
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthEntity
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.auth0.AuthRepository
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.util.Base64

/**
 * The machine's values for the payment module's native stand-in, set before the app starts: its
 * API on the stand-in server (https://pay.example/, pinned to that server's certificate).
 */
object PayTestHost {
    fun set() {
        val store = KeyStore.getInstance("PKCS12")
        File(System.getProperty("javax.net.ssl.trustStore")).inputStream().use {
            store.load(it, System.getProperty("javax.net.ssl.trustStorePassword").toCharArray())
        }
        val cert = store.getCertificate(store.aliases().nextElement()) as X509Certificate
        val pin = "sha256/" + Base64.getEncoder()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(cert.publicKey.encoded))
        mapOf(
            "y" to "https://pay.example/", "aa" to "pay.example", "ee" to pin, "ff" to pin,
            "cc" to "pass-iv", "dd" to "1,3,5,7"
        ).forEach { (f, v) -> System.setProperty("cea-pay-native-lib.$f", v) }
    }

    /**
     * The catalog's user signed in, as the module's login leaves it: the stand-in's bearer token
     * saved in the module's AuthRepository and the user's name in UserDataProvider.
     */
    fun signIn() {
        val c = URL("https://api-ecom.shop.example/digital-shop/oauth/v2/token").openConnection() as HttpsURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Basic dGVzdDp0ZXN0")
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("grant_type=password&username=cliente@store.example&password=Senha1234".toByteArray()) }
        val token = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        val koin = CeaPayKoinHolder.koinApplication.koin
        koin.get<AuthRepository>().save(AuthEntity(accessToken = token["access_token"].asString, tokenType = "Bearer", expiresIn = 3600))
        koin.get<UserDataProvider>().userName = "Maria"
    }
}
