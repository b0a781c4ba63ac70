/*
 * Sends a promoter's campaign link to the start screen while a cart already exists, then opens a
 * product page. It waits until the promoter code shows at the end of the bar's title and the
 * server receives the request that attaches the promoter to that cart.
 */
package com.cysario.appcea.ui.activity.minhacea

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.Cart.CartJobsTest
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.activity.presentation.start.StartActivity
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** After a promoter's campaign link, the product page's bar shows the promoter the bag is bought with. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MinhaCeAJobsTest {

    @Test
    fun campaignLinksPromoterShowsOnTheProductPageAndJoinsTheBag() {
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        // A fresh order form id on each run keeps this cart apart from any other the test server
        // already holds.
        val id = "of-promoter-" + System.nanoTime()
        server.cart(id).add(CartJobsTest.line("1001", "P", 1))
        // The session's cart carries only the id; its line lives on the server.
        SessionManager.getInstance(app).cart = CartModel().apply { orderFormId = id } // the bag made earlier
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/minhaloja?utm_campaign=ANA123&utm_medium=minhacea"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(app, StartActivity::class.java.name)
        Robolectric.buildActivity(StartActivity::class.java, link).setup()

        val pdp = Robolectric.buildActivity(PdpActivity::class.java, PdpActivity.newIntent(app, productId = "1001")).setup().get()
        val title = pdp.findViewById<TextView>(R.id.tv_title)
        // The title fills in asynchronously, so the test polls until it ends with the campaign
        // code.
        waitUntil { title.text?.endsWith("ANA123") == true }
        assertEquals(View.VISIBLE, pdp.findViewById<View>(R.id.banner_root).visibility)
        // The promoter is attached by a PATCH on that order form's promoter path.
        waitUntil { server.requests().contains("PATCH mobile.shop.example/b2c-ecommerce/api/v1/_checkout/_orderForm/$id/_cart/_promoter") }
    }
}
