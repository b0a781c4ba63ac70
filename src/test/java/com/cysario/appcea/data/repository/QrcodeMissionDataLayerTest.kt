/*
 * Runs a real HTTP round trip. A JDK HttpServer on a free loopback port records the sessionKey
 * header and body of the POST and answers with fixed JSON. A Retrofit GamificationService points
 * at that server, and the repository wraps the remote data source and its Koin-named mapper. The
 * cache is written before the call, so ServiceInterceptor can put the stored session key on the
 * request. The returned SuccessResponse is checked both for its mapped fields and for what the
 * server received.
 */
package com.cysario.appcea.data.repository

import com.cysario.appcea.data.authV2.di.MapperModules
import com.cysario.appcea.data.client.RetrofitBuild
import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.EndMissionResponse
import com.cysario.appcea.data.client.ServiceInterceptor
import com.cysario.appcea.data.source.SharedPreferencesCache
import com.cysario.appcea.data.source.remote.QrcodeRemoteDataSourceImpl
import com.cysario.appcea.data.source.remote.service.GamificationService
import com.cysario.appcea.data.util.MoshiImpl
import com.cysario.domain.entity.SuccessResponse
import com.cysario.domain.entity.qrcode.EndMissionResult
import com.cysario.domain.entity.qrcode.PostFieldQrcode
import com.cysario.domain.entity.qrcode.PostFieldValue
import com.cysario.domain.entity.qrcode.PostQrcode
import com.cysario.domain.storage.Cache
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A QR code mission step posted through the repository, the gamification service (built
 * as restruct's serviceModules builds it) and the Koin mapper graph, answered by a local server.
 */
@RunWith(RobolectricTestRunner::class)
class QrcodeMissionDataLayerTest {

    /**
     * Port 0 lets the system pick a free port, which is read back through server.address.port when
     * the base URL is built; a backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0)
    }

    @Test
    fun postedQrcodeComesBackAsMappedEndMission() {
        // Captured inside the handler, so the assertions see what actually reached the server, not
        // what the client meant to send.
        var sessionKeyHeader: String? = null
        var postedBody = ""
        server.createContext("/digital-shop/cea-vc/v1/gamification/QRCode") { exchange ->
            sessionKeyHeader = exchange.requestHeaders.getFirst("sessionKey")
            postedBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // The conclusion's imageId in this JSON is asserted below as imageID on the mapped
            // result.
            val answer = """{"steps":[],"conclusion":{"imageId":"img1","title":"Fim","description":"ok"},
                "badge":{"imageId":"b1","title":"Selo","description":null}}""".toByteArray()
            // The content length is the byte count of the UTF-8 body, not its character count; use
            // closes the response stream, which ends the exchange.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()

        val context = RuntimeEnvironment.getApplication()
        // A plain shared client and a fresh cache in place of the app's, for the local server.
        loadKoinModules(
            listOf(
                MapperModules.mapperModule,
                module {
                    single(named("authOkHttpClient")) { OkHttpClient() }
                    // A single binding, so the instance fetched right after is the same cache that
                    // is then handed to ServiceInterceptor.
                    single<Cache> { SharedPreferencesCache(context, MoshiImpl()) }
                }
            )
        )
        val cache = KoinJavaComponent.get<Cache>(Cache::class.java)
        // The server must receive this value in the sessionKey header, which shows that
        // ServiceInterceptor reads it from key_session_key.
        cache["key_session_key"] = "session-42"

        // newBuilder keeps the settings of RetrofitBuild's shared client and adds
        // ServiceInterceptor on top; the Moshi factory is the one RetrofitBuild provides.
        val service = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .client(RetrofitBuild.okHttpClient.newBuilder().addInterceptor(ServiceInterceptor(cache)).build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory.invoke())
            .addConverterFactory(MoshiConverterFactory.create(RetrofitBuild.moshiFactory()))
            .build()
            .create(GamificationService::class.java)
        val repository = QrcodeRespositoryImpl(
            QrcodeRemoteDataSourceImpl(
                service,
                KoinJavaComponent.get<Mapper<EndMissionResponse, EndMissionResult>>(
                    Mapper::class.java, named(MapperModules.endMissionResponseToEndMissionResult)
                )
            )
        )

        // runBlocking bridges to the suspending repository call and returns only after the
        // server's answer has been mapped.
        val result = runBlocking {
            repository.requestQrcodeData(
                PostQrcode(35, "next", listOf(PostFieldQrcode("qrcode", listOf(PostFieldValue("ABC")))), "session-42")
            )
        }

        // The cast throws if the repository returned anything other than SuccessResponse.
        val body = (result as SuccessResponse).body
        assertEquals("Fim", body.conclusion?.title)
        assertEquals("img1", body.conclusion?.imageID)
        assertEquals("Selo", body.badge?.title)
        assertEquals("session-42", sessionKeyHeader)
        // The posted JSON must carry missionID 35 from PostQrcode's first argument and the field
        // value ABC; the body is the assertion message, so a mismatch shows what was sent.
        assertTrue(postedBody, postedBody.contains("\"missionID\":35") && postedBody.contains("\"value\":\"ABC\""))
    }
}
