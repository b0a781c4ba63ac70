package com.cysario.appcea.ui.activity.pdp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** PDP-1: the product page from its intent, its product read from the stand-in server's catalog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's sandbox: the native stand-ins load once per JVM
class PdpJobsTest {

    @Before
    fun server() {
        StandInServer.start()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idleUntil(activity: PdpActivity, done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun productPageShowsTheCatalogProduct() {
        val intent = PdpActivity.newIntent(RuntimeEnvironment.getApplication(), productId = "1001")
        val activity = Robolectric.buildActivity(PdpActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        idleUntil(activity) { "Blusa Manga Curta Listrada" in texts(root) }
        val shown = texts(root)
        println("PDP texts: $shown")
        assertTrue(shown.toString(), "Blusa Manga Curta Listrada" in shown)
    }
}
