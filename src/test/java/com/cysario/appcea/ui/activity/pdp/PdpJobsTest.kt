package com.cysario.appcea.ui.activity.pdp

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import br.com.pelnenia.core.session.SessionManager as CoreSessionManager
import com.cysario.appcea.R
import com.cysario.appcea.data.authV2.security.accessToken.domain.GetAccessTokenUseCase
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.availability.PickupInPointActivity
import com.cysario.appcea.ui.activity.availability.PickupInPointResultActivity
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import com.cysario.appcea.ui.activity.pdp.service.ProductReviewService
import com.cysario.appcea.ui.activity.pdp.service.dto.review.ReviewDTO
import com.cysario.appcea.ui.activity.presentation.start.StartActivity
import com.cysario.appcea.ui.activity.showcase.ShowcaseActivity
import com.cysario.appcea.util.SessionManager
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import standin.StandInServer

/**
 * PDP-1/2/3/5/6/7 against the stand-in server's catalog: the product page from its intent (as the home, links and other
 * screens open it) with its sizes, description and reviews; a size into a new cart; the shipping options; the heart for a
 * signed-in user; pick up in store by postal code; the legacy product list from a search link. The product link's route
 * from the start is StartTest's.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's sandbox: the native stand-ins load once per JVM
class PdpJobsTest {

    private val server = StandInServer.start()

    private fun open(productId: String): PdpActivity {
        val intent = PdpActivity.newIntent(RuntimeEnvironment.getApplication(), productId = productId)
        val activity = Robolectric.buildActivity(PdpActivity::class.java, intent).setup().get()
        waitUntil { activity.binding.recyclerviewPdp.isShown }
        return activity
    }

    /** The texts of every row of the page's list, laid out all at once (the screen shows only its top). */
    private fun rows(activity: PdpActivity): List<String> {
        val list = activity.binding.recyclerviewPdp
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return views(list).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }
    }

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Clicks the row view of that id (or the clickable view holding it) once the list shows it. */
    private fun clickId(activity: PdpActivity, name: String) {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        waitUntil { rows(activity).let { activity.binding.recyclerviewPdp.findViewById<View>(id) != null } }
        rows(activity)
        click(activity.binding.recyclerviewPdp.findViewById(id))
    }

    /** Clicks the row text (or the clickable view holding it) once the list shows it. */
    private fun click(activity: PdpActivity, text: String) {
        waitUntil { text in rows(activity) }
        rows(activity)
        click(views(activity.binding.recyclerviewPdp).first { it is TextView && it.text.toString() == text })
    }

    private fun click(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun productPageShowsTheCatalogProductAndItsReviews() {
        val activity = open("1001")
        waitUntil { "Gostei, mas veste um pouco justa." in rows(activity) }
        val rows = rows(activity)
        assertTrue(rows.toString(), rows.containsAll(listOf("Blusa Manga Curta Listrada", "P", "M", "G",
            "Blusa Manga Curta Listrada Basic, cor Azul.", "4.0", "Bruna - 2026-11-20")))
    }

    @Test
    fun reviewsThatFailToLoadShowARetryThatLoadsThem() {
        var down = true
        loadKoinModules(module {
            single<ProductReviewService> {
                val real = get<Retrofit>(named("awsGatewayGsonRetrofit")).create(ProductReviewService::class.java)
                object : ProductReviewService by real {
                    override suspend fun getReview(productId: String): ReviewDTO =
                        if (down) throw IOException("review service down") else real.getReview(productId)
                }
            }
        })
        val activity = open("1001")
        val list = activity.binding.recyclerviewPdp
        fun errorRow() = rows(activity).let {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { list.getChildViewHolder(it).itemViewType == PdpViewType.REVIEW_ITEM_ERROR.ordinal }
        }
        waitUntil { errorRow() != null }
        assertTrue("Blusa Manga Curta Listrada" in rows(activity))
        down = false
        errorRow()!!.findViewById<View>(R.id.button).performClick()
        waitUntil { "Bruna - 2026-11-20" in rows(activity) }
    }

    @Test
    fun chosenSizeGoesIntoANewCart() {
        val activity = open("1001")
        click(activity, "M")
        waitUntil { activity.viewModel.buyUiModel.value?.isEnabled == true }
        clickId(activity, "buttonBuy")
        val session = SessionManager.getInstance(activity)
        waitUntil { !session.cart.orderFormId.isNullOrEmpty() && session.getBagProducts() == 1 }
        val line = server.cart(session.cart.orderFormId).single()
        assertEquals("1001 M 1", line["id"].asString + " " + line["size"].asString + " " + line["quantity"].asInt)
    }

    @Test
    fun shippingSimulationListsTheDeliveryOptions() {
        val activity = open("1001")
        click(activity, "P")
        activity.viewModel.simulateShipping("01310100")
        waitUntil { activity.viewModel.freightList.value != null }
        assertEquals(listOf("Normal R$ 9,90", "Expressa R$ 19,90"),
            activity.viewModel.freightList.value!!.map { it.name + " " + it.priceText })
    }

    @Test
    fun heartKeepsTheProductInTheSignedInUsersWishlist() {
        // The app's client credentials (a native value; the stand-in server takes any Basic pair), then the user's sign-in.
        System.setProperty("cea-native-lib.a", "Basic YXBwOnNlY3JldA==")
        try {
            runBlocking { get<GetAccessTokenUseCase>(GetAccessTokenUseCase::class.java).getUserAccessToken("cliente@store.example", "Senha1234") }
            get<CoreSessionManager>(CoreSessionManager::class.java).init(null, null, null, null, null)
            val activity = open("2001")
            clickId(activity, "buttonWishlist")
            waitUntil { activity.viewModel.actions.value?.favorite == true }
            assertTrue(server.requests().contains("POST api-ecom.shop.example/digital-shop/bff/profile/b2c-profile/api/v2/_profile/_wishlist"))
        } finally {
            System.clearProperty("cea-native-lib.a")
        }
    }

    @Test
    fun pickupInStoreListsTheStoresNearThePostalCode() {
        val activity = open("1001")
        click(activity, "P")
        clickId(activity, "cvHeader")
        val app = RuntimeEnvironment.getApplication()
        val pickup = Robolectric.buildActivity(PickupInPointActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        pickup.findViewById<EditText>(R.id.available_cep).setText("01310100")
        pickup.findViewById<View>(R.id.available_search_by_cep).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == PickupInPointResultActivity::class.java.name }
        val result = Robolectric.buildActivity(PickupInPointResultActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(texts(result).toString(), "Loja Centro" in texts(result))
    }

    @Test
    fun searchLinkListsTheDepartmentsProducts() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/busca?fq=C:/1/")).setClassName(app, StartActivity::class.java.name)
        Robolectric.buildActivity(StartActivity::class.java, link).setup()
        val showcase = Robolectric.buildActivity(ShowcaseActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { "Vestido Midi Floral" in texts(showcase) }
        assertTrue(texts(showcase).toString(), "Camiseta Básica Algodão" !in texts(showcase))
    }
}
