/*
 * Runs the heartbeat that app start launches against StandInServer: one test waits until all nine
 * files and their ETags are stored, the other sends two login events for a fresh user and checks
 * the event's fields and which identifiers change.
 */
package br.com.calretec.heartbeat

import br.com.calretec.config.SharedPrefsCache
import br.com.calretec.heartbeat.crypto.MidCrypt
import br.com.calretec.heartbeat.utils.OFDException
import br.com.calretec.identity.Identificator
import br.com.calretec.transform.ByteTransformer
import br.com.pelnenia.blackjack.ceapay.app.di.CeaPayKoinHolder
import br.com.pelnenia.blackjack.ceapay.security.providers.HeartbeatProvider
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** The fraud heartbeat as the app starts it (CeaPayInitializer → HeartbeatProvider), on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class HeartbeatTest {
    /**
     * Each name is stored under the cfg_ and etag_ prefixes and served in the catalog's
     * heartbeatFiles object.
     */
    private val files = listOf(
        "nfl.json", "dlr2.json", "bgpList.json", "configuration.json", "apr.json",
        "urlsBLS.json", "urlsWLS.json", "senderBLS.json", "senderWLS.json"
    )

    @Test
    fun appStartKeepsTheNineFilesAndTheirETags() {
        val served = StandInServer.start().catalog().getAsJsonObject("heartbeatFiles")
        val app = RuntimeEnvironment.getApplication()
        val store = SharedPrefsCache(app, MidCrypt(), Identificator(app), ByteTransformer(), OFDException())

        // The files are stored some time after start, so the test polls until every body is
        // non-empty.
        waitUntil { files.all { store.lookupValue("cfg_$it").isNotEmpty() } }
        files.forEach { assertEquals(it, served.get(it).toString(), store.lookupValue("cfg_$it")) }
        // Stored ETags keep their double quotes, as HTTP entity tags carry them.
        assertTrue(files.all { store.lookupValue("etag_$it").startsWith("\"") })
    }

    @Test
    fun loginEventReachesTheServerWithAStableSyncId() {
        val server = StandInServer.start()
        RuntimeEnvironment.getApplication()
        val provider = CeaPayKoinHolder.koinApplication.koin.get<HeartbeatProvider>()
        // The time suffix keeps earlier events on a shared server from matching this user.
        val user = "12345678900u" + System.nanoTime()

        provider.sendLoginEvent(user)
        val (syncId, sessionId) = provider.syncId to provider.sessionId
        waitUntil { server.heartbeatEvents().any { it.get("6")?.asString == user } }
        // The second login goes out only after the first reached the server, so first below finds
        // the first event.
        provider.sendLoginEvent(user)

        val event = server.heartbeatEvents().first { it.get("6")?.asString == user }
        assertEquals("cap", event.get("environment").asString)
        // Field 6 holds the user; field 5 holds the session id taken after the first login, after
        // a SESSION_ID: prefix.
        assertEquals("SESSION_ID:$sessionId", event.get("5").asString)
        assertTrue(syncId.isNotEmpty())
        // The second login keeps the sync id but changes the session id.
        assertEquals(syncId, provider.syncId)
        assertNotEquals(sessionId, provider.sessionId)
    }
}
