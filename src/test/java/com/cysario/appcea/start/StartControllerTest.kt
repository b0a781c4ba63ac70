/*
 * Runs a local HTTP server whose one path serves a small JSON body with a fixed Last-Modified
 * date, answering 304 with no body when the request's If-Modified-Since matches that date and 200
 * with the body otherwise. Each test calls StartController.downloadAnimation against it, once with
 * no stored date and once with the served date.
 */
package com.cysario.appcea.start

import com.cysario.appcea.ui.activity.presentation.start.StartController
import com.cysario.domain.boundary.Logger
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The start animation is downloaded with If-Modified-Since; a 304 keeps the stored copy.
 */
class StartControllerTest {
    /**
     * Port 0 lets the system pick a free port; url reads the bound port back after start().
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/splash.json") { exchange ->
            val unchanged = exchange.requestHeaders.getFirst("If-Modified-Since") == LAST_MODIFIED
            val body = if (unchanged) ByteArray(0) else """{"v":"5.7.4","layers":[]}""".toByteArray()
            exchange.responseHeaders.add("Last-Modified", LAST_MODIFIED)
            // A length of -1 sends no body, as a 304 needs; a 200 gives the exact byte count.
            exchange.sendResponseHeaders(if (unchanged) 304 else 200, if (unchanged) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val url = "http://localhost:${server.address.port}/splash.json"
    private val controller = StartController(SilentLogger, Gson())

    /**
     * JUnit builds a new instance per test, so each test starts its own server and this stops it
     * without delay.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun downloadsAnimationWithItsDate() = runBlocking {
        val animation = controller.downloadAnimation(url, null)!!
        assertEquals("""{"v":"5.7.4","layers":[]}""", animation.json)
        assertEquals(LAST_MODIFIED, animation.lastModified)
    }

    @Test
    fun unchangedAnimationIsNotDownloaded() = runBlocking {
        // Sending the served date makes the server answer 304, which the controller turns into
        // null.
        assertNull(controller.downloadAnimation(url, LAST_MODIFIED))
    }

    /**
     * Discards every log call so the controller can run without Android's logger.
     */
    private object SilentLogger : Logger {
        override fun v(message: String) {}
        override fun v(message: String, tr: Throwable) {}
        override fun d(message: String) {}
        override fun d(message: String, tr: Throwable) {}
        override fun i(message: String) {}
        override fun i(message: String, tr: Throwable) {}
        override fun w(message: String) {}
        override fun w(message: String, tr: Throwable) {}
        override fun w(tr: Throwable) {}
        override fun e(message: String) {}
        override fun e(message: String, tr: Throwable) {}
        override fun e(tr: Throwable) {}
    }

    private companion object {
        const val LAST_MODIFIED = "Mon, 01 Dec 2025 10:00:00 GMT"
    }
}
