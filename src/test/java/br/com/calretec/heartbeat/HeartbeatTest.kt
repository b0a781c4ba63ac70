package br.com.calretec.heartbeat

import android.app.Application
import br.com.calretec.config.SharedPrefsCache
import br.com.calretec.heartbeat.crypto.MidCrypt
import br.com.calretec.heartbeat.utils.OFDException
import br.com.calretec.identity.Identificator
import br.com.calretec.transform.ByteTransformer
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeartbeatTest {
    private lateinit var server: HttpServer
    private val requests = CopyOnWriteArrayList<String>()
    private var answered = CountDownLatch(9)

    @Before
    fun serve() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val tag = "\"v1-${path.substringAfterLast('/')}\""
            requests += "${exchange.requestMethod} $path ${exchange.requestHeaders.getFirst("If-None-Match")} $body"
            if (exchange.requestHeaders.getFirst("If-None-Match") == tag) {
                exchange.sendResponseHeaders(304, -1)
            } else {
                val out = "{\"file\":\"$path\"}".toByteArray()
                exchange.responseHeaders.add("ETag", tag)
                exchange.sendResponseHeaders(200, out.size.toLong())
                exchange.responseBody.write(out)
            }
            exchange.close()
            answered.countDown()
        }
        server.start()
        System.setProperty(Heartbeat.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(Heartbeat.BASE_URL_PROPERTY)
    }

    private fun store(app: Application) =
        SharedPrefsCache(app, MidCrypt(), Identificator(app), ByteTransformer(), OFDException())

    @Test
    fun startFetchesTheNineFilesAndAsksAgainWithTheirETags() {
        val app = RuntimeEnvironment.getApplication()
        Heartbeat.start(app, "cap")
        assertTrue(answered.await(10, TimeUnit.SECONDS))
        Thread.sleep(200)
        assertEquals(9, requests.size)
        assertTrue(requests.all { it.startsWith("GET /cap/") && !it.contains("v1-") })
        assertEquals("{\"file\":\"/cap/nfl.json\"}", store(app).lookupValue("cfg_nfl.json"))

        requests.clear()
        answered = CountDownLatch(9)
        Heartbeat.start(app, "cap")
        assertTrue(answered.await(10, TimeUnit.SECONDS))
        assertTrue(requests.any { it == "GET /cap/nfl.json \"v1-nfl.json\" " })
        Thread.sleep(200)
        assertEquals("{\"file\":\"/cap/nfl.json\"}", store(app).lookupValue("cfg_nfl.json"))
    }

    @Test
    fun loginEventCarriesTheUserParameterAndSessionAndTheSyncIdStays() {
        val app = RuntimeEnvironment.getApplication()
        val syncId = Heartbeat.getSyncID(app)
        assertEquals(syncId, Heartbeat.getSyncID(app))
        assertTrue(syncId.isNotEmpty())

        Heartbeat.start(app, "cap-hmg")
        assertTrue(answered.await(10, TimeUnit.SECONDS))
        answered = CountDownLatch(1)
        Event(app).apply {
            addParameter("USER_PARAM1", "12345678900u1")
            addParameter("SESSION_ID", "s-1")
            sendEvent()
        }
        assertTrue(answered.await(10, TimeUnit.SECONDS))
        val event = requests.last()
        assertTrue(event, event.startsWith("POST /cap-hmg/event"))
        assertTrue(event, event.contains("|6=12345678900u1") && event.contains("SESSION_ID:s-1"))
    }
}
