/*
 * Checks SharedPrefsCache against its raw preferences file: a value set by one instance reads back
 * in another, the file holds neither the plain key nor the plain value, a plain entry is stored
 * again encrypted on its first read, and an unparsable time reads as zero.
 */
package br.com.calretec.config

import android.app.Application
import android.content.Context
import br.com.calretec.heartbeat.crypto.MidCrypt
import br.com.calretec.heartbeat.utils.OFDException
import br.com.calretec.identity.Identificator
import br.com.calretec.transform.ByteTransformer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefsCacheTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each call builds a new instance, so no read can rely on one instance's fields.
     */
    private fun cache() = SharedPrefsCache(app, MidCrypt(), Identificator(app), ByteTransformer(), OFDException())
    private val raw get() = app.getSharedPreferences("ofd_hb", Context.MODE_PRIVATE)

    @Test
    fun valuesAreStoredEncryptedAndReadBackByANewInstance() {
        cache().sessionId = "sync-42"
        assertEquals("sync-42", cache().sessionId)
        assertFalse(raw.all.keys.any { it.contains("ofd_hb_client_id") })
        assertFalse(raw.all.values.any { it.toString().contains("sync-42") })
    }

    @Test
    fun aPlainEntryIsMovedToItsEncryptedFormOnFirstRead() {
        raw.edit().putString("ofd_hb_client_id", "old-id").commit()
        assertEquals("old-id", cache().sessionId)
        // The plain key is gone after the first read, yet a second read still finds the value in
        // its new form.
        assertFalse(raw.contains("ofd_hb_client_id"))
        assertEquals("old-id", cache().sessionId)
    }

    @Test
    fun aNonNumericTimeFallsBackToZero() {
        cache().putValue("ofd_last_config_update_attempt", "soon")
        // "soon" cannot parse as a number, so lastUpdate falls back to 0.
        assertEquals(0L, cache().lastUpdate)
        cache().lastUpdate = 1234L
        assertEquals(1234L, cache().lastUpdate)
    }
}
