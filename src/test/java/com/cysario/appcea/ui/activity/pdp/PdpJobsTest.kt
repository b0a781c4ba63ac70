package com.cysario.appcea.ui.activity.pdp

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.core.session.SessionManager as CoreSessionManager
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.data.authV2.security.accessToken.domain.GetAccessTokenUseCase
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.feature.FeatureScreensTest
import com.cysario.appcea.feature.RemoteValues
import com.cysario.appcea.feature.measureGuide.ui.activity.MeasureGuideActivity
import com.cysario.appcea.feature.paymentInfos.presentation.PaymentMethodsInfoActivity
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.feature.profile.MyProfileActivity
import com.cysario.appcea.ui.activity.account.LoginTest
import com.cysario.appcea.ui.activity.availability.PickupInPointActivity
import com.cysario.appcea.ui.activity.availability.PickupInPointResultActivity
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import com.cysario.appcea.ui.activity.pdp.dialog.look.ProductLookBottomSheet
import com.cysario.appcea.ui.activity.pdp.opinion.ProductOpinionActivity
import com.cysario.appcea.ui.activity.pdp.view.rating.RatingView
import com.cysario.appcea.ui.activity.pdp.service.ProductReviewService
import com.cysario.appcea.ui.activity.pdp.service.dto.review.ReviewDTO
import com.cysario.appcea.ui.activity.pdp.usecase.WishlistUseCase
import com.cysario.appcea.ui.activity.presentation.start.StartActivity
import com.cysario.appcea.ui.activity.refinar.RefinarActivity
import com.cysario.appcea.ui.activity.showcase.ShowcaseActivity
import com.cysario.appcea.ui.activity.wishlist.WishlistActivity
import com.cysario.appcea.util.SessionManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import standin.StandInServer

/**
 * Against the stand-in server's catalog: the product page from its intent (as the home, links and other
 * screens open it) with its sizes, description and reviews; a size into a new cart; the shipping options; the heart for a
 * signed-in user and, signed out, after the sign-in it asks for; all opinions past the page's first ones, an opinion
 * liked; the size's measure guide and the price's payment methods; the category's recommendations and the
 * product's look; pick up in a store found by postal code; the legacy product list from a search link or a word, its
 * ordering and its filter; the signed-in user's wishlist from the profile. The product link's route from the start is
 * StartTest's.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's sandbox: the native stand-ins load once per JVM
class PdpJobsTest {

    private val server = StandInServer.start()

    @After
    fun clearRemoteValues() = RemoteValues.clear()

    private fun open(productId: String): PdpActivity {
        val intent = PdpActivity.newIntent(RuntimeEnvironment.getApplication(), productId = productId)
        val activity = Robolectric.buildActivity(PdpActivity::class.java, intent).setup().get()
        waitUntil { activity.binding.recyclerviewPdp.isShown }
        return activity
    }

    /** The texts of every row of the page's list, laid out all at once (the screen shows only its top). */
    private fun rows(activity: PdpActivity): List<String> = rows(activity.binding.recyclerviewPdp)

    private fun rows(list: RecyclerView): List<String> =
        laidOut(list).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    private fun laidOut(list: RecyclerView): List<View> {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return views(list)
    }

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** "<product> <size> <quantity>" of the one line of the cart the page made, once the bag counts it. */
    private fun onlyCartLine(activity: PdpActivity): String {
        val session = SessionManager.getInstance(activity)
        waitUntil { !session.cart.orderFormId.isNullOrEmpty() && session.getBagProducts() == 1 }
        val line = server.cart(session.cart.orderFormId).single()
        return line["id"].asString + " " + line["size"].asString + " " + line["quantity"].asInt
    }

    /** Clicks the row view of that id (or the clickable view holding it) once the list shows it. */
    fun clickId(activity: PdpActivity, name: String) {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        waitUntil { rows(activity).let { activity.binding.recyclerviewPdp.findViewById<View>(id) != null } }
        rows(activity)
        click(activity.binding.recyclerviewPdp.findViewById(id))
    }

    /** Clicks the row text (or the clickable view holding it) once the list shows it. */
    fun click(activity: PdpActivity, text: String) {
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
    @Config(qualifiers = "w411dp-h891dp")
    fun productPageListShowsBelowTheGalleryOnAPhone() {
        val activity = open("1001")
        val list = activity.binding.recyclerviewPdp
        waitUntil { list.height > 0 && views(list).any { it is TextView && it.text.toString() == "Blusa Manga Curta Listrada" } }
        assertFalse(activity.findViewById<View>(R.id.tv_know_more).isShown) // no promoter: no promoter's bar
    }

    @Test
    fun productPageShowsTheCatalogProductAndItsReviews() {
        val activity = open("1001")
        click(activity, "Detalhes") // the description opens under its header
        waitUntil { "Gostei, mas veste um pouco justa." in rows(activity) }
        val rows = rows(activity)
        assertTrue(rows.toString(), rows.containsAll(listOf("Blusa Manga Curta Listrada", "P", "M", "G",
            "Blusa Manga Curta Listrada Basic, cor Azul.", "4.0", "Bruna - 2026-11-20",
            activity.getString(R.string.pdp_return_1P_title)))) // the store's own item: its easy exchange
    }

    @Test
    fun productSpecificationsOpenUnderTheirHeader() { // 1003's catalog specifications
        val activity = open("1003")
        click(activity, activity.getString(R.string.specifications_product))
        waitUntil { java.util.Collections.indexOfSubList(rows(activity), listOf("Composição", "100% viscose", "Comprimento", "Midi")) >= 0 } // each name, then its value
    }

    @Test
    fun productWithoutReviewsShowsTheStoresFractionalRatingInStars() {
        // No review of 1002: the page shows the store's rating over every review, 29/7 = 4.1 (a tenth of a star cropped)
        val activity = open("1002")
        waitUntil { "4.1" in rows(activity) }
        // A layout that names the stars' icons has them drawn: the attributes are drawable references.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.iconFilled, "@drawable/ic_star_empty").build()
        val stars = RatingView(activity, attrs).apply { rating = 5f }
        activity.setContentView(stars)
        waitUntil { stars.findViewById<ImageView>(R.id.imageViewStar) != null }
        assertEquals(R.drawable.ic_star_empty, shadowOf(stars.findViewById<ImageView>(R.id.imageViewStar).drawable).createdFromResId)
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
        assertEquals("1001 M 1", onlyCartLine(activity))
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
            LoginTest.awaitTheStartsContact() // else the start's app token could stand for the user's, and the wishlist refuse the heart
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

    /** Signs the catalog user in and reads their wishlist from the server. */
    private fun signInForTheWishlist(): WishlistUseCase {
        try {
            LoginTest.signIn()
        } finally {
            System.clearProperty("cea-native-lib.a")
        }
        val wishlist = get<WishlistUseCase>(WishlistUseCase::class.java)
        runBlocking { wishlist.getWishlist(useCache = false) }
        return wishlist
    }

    @Test
    fun heartSignedOutIsKeptUntilTheSignInItAsksFor() {
        val app = RuntimeEnvironment.getApplication()
        val activity = open("1001")
        clickId(activity, "buttonWishlist")
        waitUntil { activity.supportFragmentManager.findFragmentByTag("Dialog") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("Dialog")!!.requireView()
        sheet.findViewById<View>(R.id.dialog_button_right).performClick()
        assertEquals("Login.open", shadowOf(app).nextStartedActivity.action)
        val wishlist = signInForTheWishlist()
        assertTrue(wishlist.contains(1001))
    }

    @Test
    fun loadMoreOpensAllTheProductsOpinions() {
        val activity = open("2001")
        waitUntil { "Felipe - 2026-08-25" in rows(activity) }
        assertTrue("Gabi - 2026-07-03" !in rows(activity))
        click(activity, activity.getString(R.string.pdp_review_button_state_load_more)) // the row under them reads its words
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val opinions = Robolectric.buildActivity(ProductOpinionActivity::class.java, next).setup().get()
        val all = opinions.findViewById<RecyclerView>(R.id.recyclerviewProductOpinion)
        waitUntil { "A gola alargou depois de um mês." in rows(all) }
        assertTrue(rows(all).containsAll(listOf("Camiseta confortável.", "Boa para o dia a dia.")))
    }

    @Test
    fun likedOpinionIsCountedOnTheNextVisit() {
        val likes = { server.requests().count { it == "POST api.store.example/reviews/v1/products/1001/opinions/r2/like" } }
        val before = likes()
        // the newest opinion (Bruna's) comes first, with its likes
        fun count(page: PdpActivity) = views(page.binding.recyclerviewPdp).firstOrNull { it.id == R.id.textViewUpvoteCount }?.let { (it as TextView).text.toString() }
        val activity = open("1001")
        waitUntil { "Bruna - 2026-11-20" in rows(activity) }
        val like = views(activity.binding.recyclerviewPdp).first { it.id == R.id.buttonUpvote }
        like.performClick()
        waitUntil { likes() == before + 1 }
        val again = open("1001")
        waitUntil { "Bruna - 2026-11-20" in rows(again) && count(again) == "1" }
        like.performClick() // liked no more
        waitUntil { likes() == before + 2 }
        assertEquals("0", count(open("1001").also { page -> waitUntil { "Bruna - 2026-11-20" in rows(page) } }))
    }

    @Test
    fun sizesMeasureGuideOpensTheCategorysGuide() {
        RemoteValues.set("newMeasurementGuide" to """{"enable":true}""")
        val activity = open("1001")
        clickId(activity, "buttonMeasureGuide")
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MeasureGuideActivity::class.java.name, next.component?.className)
        val guide = Robolectric.buildActivity(MeasureGuideActivity::class.java, next).setup().get()
        waitUntil { texts(guide).contains("84-88") }
    }

    @Test
    fun pricesPaymentMethodsLinkOpensThem() {
        RemoteValues.set("paymentMethodsInfo" to FeatureScreensTest.PAYMENT_METHODS)
        val activity = open("1001")
        click(activity, "Voltar") // the link's title, as the payment methods' settings give it
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PaymentMethodsInfoActivity::class.java.name, next.component?.className)
    }

    @Test
    fun recommendationsOfTheCategoryOpenTheirProductPage() {
        RemoteValues.set("recommendationPDP" to """{"enable":true,"settings":{"floatButtonColor":"#000000","maxPagesToLoad":2}}""")
        val activity = open("1001")
        click(activity, "Blusa Regata Viscose")
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("1002", next.getStringExtra(PdpActivity.EXTRA_PRODUCT_ID))
    }

    @Test
    fun lookItemWaitsForItsSizeThenGoesIntoTheCart() {
        RemoteValues.set("buyLook" to "true")
        val activity = open("1001")
        // The look's carousel shows the page's product first; the other item is one scroll along.
        fun carousel() = laidOut(activity.binding.recyclerviewPdp).filterIsInstance<RecyclerView>()
            .firstOrNull { it.adapter === activity.pdpLookAdapter.itemAdapter && it.adapter!!.itemCount == 2 }
        waitUntil { carousel() != null }
        carousel()!!.scrollToPosition(1)
        waitUntil { "Calça Jeans Reta" in rows(activity) }
        val title = laidOut(activity.binding.recyclerviewPdp).first { it is TextView && it.text.toString() == "Calça Jeans Reta" }
        generateSequence(title) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.buttonOpenLook) }.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("LookSizeBottomSheetTag") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("LookSizeBottomSheetTag") as ProductLookBottomSheet
        assertFalse(sheet.binding.buttonAddToBag.isEnabled) // no size chosen yet
        click(laidOut(sheet.binding.recyclerView).first { it is TextView && it.text.toString() == "40" })
        assertTrue(sheet.binding.buttonAddToBag.isEnabled)
        sheet.binding.buttonAddToBag.performClick()
        assertEquals("1004 40 1", onlyCartLine(activity))
        // The page tells her so; its snackbar fades in before the test ends, not over the next test's page.
        waitUntil { activity.getString(R.string.pdp_look_add_product_success) in texts(activity) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun pickupInStoreOfAStoreNearThePostalCodeGoesIntoTheCart() {
        val activity = open("1001")
        click(activity, "P")
        clickId(activity, "cvHeader")
        val app = RuntimeEnvironment.getApplication()
        val pickupIntent = shadowOf(app).nextStartedActivity
        val pickup = Robolectric.buildActivity(PickupInPointActivity::class.java, pickupIntent).setup().get()
        pickup.findViewById<EditText>(R.id.available_cep).setText("01310100")
        pickup.findViewById<View>(R.id.available_search_by_cep).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == PickupInPointResultActivity::class.java.name }
        val resultIntent = shadowOf(app).nextStartedActivity
        val result = Robolectric.buildActivity(PickupInPointResultActivity::class.java, resultIntent).setup().get()
        assertTrue(texts(result).toString(), "Loja Centro" in texts(result))
        // The chosen store goes back through the search to the page, which puts the size in a cart.
        val store = views(result.window.decorView).first { it is TextView && it.text.toString() == "Loja Centro" }
        generateSequence(store) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.btItemPickupStoreSpeed) }.performClick()
        shadowOf(pickup).receiveResult(resultIntent, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        shadowOf(activity).receiveResult(pickupIntent, shadowOf(pickup).resultCode, shadowOf(pickup).resultIntent)
        assertEquals("1001 P 1", onlyCartLine(activity))
    }

    @Test
    fun linkOfAWordListsOnlyTheProductsWithIt() {
        // the app's link of a typed word, as a plain word query (vtexSearch=bermuda)
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).create().get()
        DeepLinkUtil.getInstance(screen).dealWithIfDeeplink(deepLinkStr = "appcea://showcase?bermuda")
        val showcase = Robolectric.buildActivity(ShowcaseActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val names = server.products().map { it["name"].asString }
        waitUntil { "Bermuda Sarja" in texts(showcase) }
        assertEquals(listOf("Bermuda Sarja"), texts(showcase).filter { it in names })
    }

    /** The legacy product list a search link for the first department opens from the start. */
    private fun showcaseOfTheSearchLink(): ShowcaseActivity {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/busca?fq=C:/1/")).setClassName(app, StartActivity::class.java.name)
        Robolectric.buildActivity(StartActivity::class.java, link).setup()
        return Robolectric.buildActivity(ShowcaseActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone: the list below the showcase's bars shows its first rows
    fun searchLinkListsTheDepartmentsProducts() {
        val showcase = showcaseOfTheSearchLink()
        waitUntil { "Vestido Midi Floral" in texts(showcase) }
        assertTrue(texts(showcase).toString(), "Camiseta Básica Algodão" !in texts(showcase))
        val name = views(showcase.window.decorView).first { it is TextView && it.text.toString() == "Vestido Midi Floral" } as TextView
        waitUntil { name.lineCount == 1 } // the card's name on one line
    }

    /** Tapping another of the showcase's subcategories moves the highlight to it alone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone: the list below the showcase's bars shows its first rows
    fun tappedSubcategoryIsTheOnlyOneHighlighted() {
        val showcase = showcaseOfTheSearchLink()
        val bar = showcase.findViewById<RecyclerView>(R.id.recyclerView_showcase_subcategories)
        waitUntil { bar.visibility == View.GONE } // the stand-in serves no subcategories: the two below as the presenter hands them on
        showcase.loadSubcategoriesSuccess(listOf("Vestidos", "Saias").map { CategoryViewModel().apply { name = it } })
        waitUntil { bar.findViewHolderForAdapterPosition(1) != null }
        click(bar.findViewHolderForAdapterPosition(1)!!.itemView)
        fun highlighted() = (0..1).map { bar.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.view_carousel_activebar)?.isShown }
        waitUntil { highlighted() == listOf(false, true) }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone: the list below the showcase's bars shows its first rows
    fun orderingTheListPutsTheCheapestFirst() {
        val showcase = showcaseOfTheSearchLink()
        val names = server.products().map { it["name"].asString }
        fun first() = texts(showcase).firstOrNull { it in names }
        waitUntil { first() == "Blusa Manga Curta Listrada" }
        showcase.findViewById<View>(R.id.btn_showcase_order).performClick()
        waitUntil { "MENOR PREÇO" in texts(showcase) }
        views(showcase.findViewById(R.id.rc_showcase_orderBy)).first { it is TextView && it.text.toString() == "MENOR PREÇO" }.performClick()
        waitUntil { first() == "Blusa Regata Viscose" }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone: the list below the showcase's bars shows its first rows
    fun filterOfACategoryListsOnlyItsProducts() {
        val showcase = showcaseOfTheSearchLink()
        waitUntil { "Vestido Midi Floral" in texts(showcase) }
        showcase.findViewById<View>(R.id.btn_showcase_filter).performClick()
        val filterIntent = shadowOf(showcase).nextStartedActivity
        val filter = Robolectric.buildActivity(RefinarActivity::class.java, filterIntent).setup().get()
        // The search's one department comes chosen, with its categories to choose from.
        waitUntil { "Vestidos" in texts(filter) }
        click(views(filter.window.decorView).first { it is TextView && it.text.toString() == "Vestidos" })
        waitUntil { "Tamanho" in texts(filter) }
        filter.findViewById<View>(R.id.btn_apply_filters).performClick()
        assertEquals(147, shadowOf(filter).resultCode)
        shadowOf(showcase).receiveResult(filterIntent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        val names = server.products().map { it["name"].asString }
        waitUntil { "Blusa Manga Curta Listrada" !in texts(showcase) }
        assertEquals(listOf("Vestido Midi Floral"), texts(showcase).filter { it in names })
    }

    @Test
    fun profilesWishlistShowsTheServersListAndRemovesFromIt() {
        val wishlist = signInForTheWishlist()
        if (!wishlist.contains(1003)) runBlocking { wishlist.updateProduct(1003) }
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        val option = profile.getString(R.string.profile_favorite_products)
        val options = profile.findViewById<RecyclerView>(R.id.rv_my_profile_options)
        // Each option's card fills the grid's height: scroll along until the wishlist's shows.
        waitUntil { (options.adapter?.itemCount ?: 0) > 0 }
        click((0 until options.adapter!!.itemCount).firstNotNullOf { i ->
            options.scrollToPosition(i)
            laidOut(options).firstOrNull { it is TextView && it.text.toString() == option }
        })
        val list = Robolectric.buildActivity(WishlistActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        waitUntil { "Vestido Midi Floral" in texts(list) }
        val card = views(list.window.decorView).first { it is TextView && it.text.toString() == "Vestido Midi Floral" }
        val heart = generateSequence(card) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.iv_itemProductCardWishlist) }
        waitUntil { heart.isSelected }
        heart.performClick()
        waitUntil { list.supportFragmentManager.findFragmentByTag("wishlistDialog") != null }
        list.supportFragmentManager.findFragmentByTag("wishlistDialog")!!.requireView().findViewById<View>(R.id.dialog_button_right).performClick()
        waitUntil { "Vestido Midi Floral" !in texts(list) }
        runBlocking { wishlist.getWishlist(useCache = false) }
        assertTrue(!wishlist.contains(1003))
    }
}
