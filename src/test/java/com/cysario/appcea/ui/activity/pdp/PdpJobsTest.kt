package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** PDP jobs: the product page from its intent, against the stand-in server's catalog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's sandbox: the native stand-ins load once per JVM
class PdpJobsTest {

    private fun open(productId: String): PdpActivity {
        StandInServer.start()
        val intent = PdpActivity.newIntent(RuntimeEnvironment.getApplication(), productId = productId)
        return Robolectric.buildActivity(PdpActivity::class.java, intent).setup().get()
    }

    @Test
    fun productPageShowsTheCatalogProduct() {
        val activity = open("1001")
        waitUntil { "Blusa Manga Curta Listrada" in texts(activity) }
        println("PDP texts: " + texts(activity))
        println("PDP requests: " + StandInServer.start().requests())
        assertTrue(texts(activity).toString(), "Blusa Manga Curta Listrada" in texts(activity))
    }
}
