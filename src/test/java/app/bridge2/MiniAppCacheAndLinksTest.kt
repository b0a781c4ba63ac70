/*
 * Checks that the config cache fetches only on a miss and that deeplinks parse into type, action
 * and context, with foreign hosts refused.
 */
package app.bridge2

import app.deeplink.DeepLinkParser
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.pritafen.eitri.android.models.EitriAppOpenType

@RunWith(RobolectricTestRunner::class)
class MiniAppCacheAndLinksTest {

    @Test
    fun configCacheFetchesOnAMissAndServesTheStoredValueAfter() = runBlocking {
        val store = FuseCacheStore(RuntimeEnvironment.getApplication(), false, 5.minutes)
        var fetches = 0

        // A null fetch result is not stored, so the second call fetches again.
        assertNull(store.getOrFetch("envConf-k") { fetches++; null })
        assertEquals("{\"apps\":[]}", store.getOrFetch("envConf-k") { fetches++; "{\"apps\":[]}" })
        // The third call is served from the store; its fetcher never runs, so "other" is never
        // returned and the count stays at two.
        assertEquals("{\"apps\":[]}", store.getOrFetch("envConf-k") { fetches++; "other" })
        assertEquals(2, fetches)
    }

    @Test
    fun deeplinkNamesTheOpenTypeAndOnlyEitriHostsPass() {
        // The path segments after the host fill type, action and context in that order.
        val intent = DeepLinkParser.parseDeepLink("https://prod.eitri.pritafen.com.br/run/cea-favoritos/7")
        assertEquals(EitriAppOpenType.RUN, intent.type)
        assertEquals("cea-favoritos", intent.action)
        assertEquals("7", intent.context)

        // A host that ends in none of the authorized suffixes throws with this message.
        val refused = runCatching { DeepLinkParser.parseDeepLink("https://evil.example/run/cea-favoritos") }
        assertEquals("invalid.url.domain", refused.exceptionOrNull()?.message)
    }
}
