package com.cysario.appcea.ui.activity.ceaEvc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import com.cysario.appcea.ui.activity.account.LoginTest
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.alertdialog.GamificationDialogActivity
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.VoucherBottomSheet
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.congrats.CongratsActivity
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.voucher.VoucherDialogActivity
import com.cysario.appcea.ui.activity.gamification.qrcode.QrCodeDialog
import com.cysario.appcea.ui.activity.qrcode.QrCodeScannerActivity
import com.cysario.appcea.ui.activity.qrcode.QrCodeScannerTest.Companion.camera
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.restruct.ui.qrcode.steps.start.StartQrFragment
import com.cysario.appcea.restruct.ui.quizz.start.QuizzStartFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.ui.fragment.LoyaltyEmojisFragment
import com.cysario.appcea.ui.fragment.LoyaltyMissionsFragment
import com.cysario.appcea.ui.fragment.LoveLevelBenefitsFragment
import com.cysario.appcea.ui.fragment.LovesLevelBenefitsFragment
import com.cysario.appcea.ui.fragment.UserBenefitsLevelFragment
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import com.cysario.appcea.ui.activity.loyalty.register.LoyaltyRegisterActivity
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.ceaEvc.EmojiDetailsActivity
import com.cysario.appcea.ui.activity.ceaEvc.likesStatement.Likes
import com.cysario.appcea.ui.activity.ceaEvc.myLoyaltyCard.MyLoyaltyCardActivity
import com.cysario.appcea.ui.activity.ceaEvc.likesStatement.LikesStatementActivity
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.util.DeepLinkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.widget.EditText
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.restruct.ui.celebration.CelebrationActivity
import com.cysario.appcea.restruct.ui.celebration.CelebrationQrActivity
import com.cysario.appcea.restruct.ui.celebration.dialog.CelebrationDialogActivity
import com.cysario.appcea.restruct.ui.celebration.dialog.CelebrationQrDialogActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cysario.appcea.restruct.ui.qrcode.steps.info.button.StepQrInfoButtonFragment
import com.cysario.appcea.restruct.ui.qrcode.steps.qrCode.QrCodeActivity
import com.cysario.appcea.restruct.ui.quizz.steps.nps.StepNpsFragment
import com.cysario.appcea.restruct.ui.quizz.steps.textInput.StepTextInputFragment
import com.cysario.appcea.util.SessionManager
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import standin.StandInServer

/**
 * The loyalty home and its screens, opened from the app's link, filled by the gamification service; a
 * mission's quiz or QR hunt done to its end; signed out, the programme's landing page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyJobsTest {

    /** The loyalty home as the app's link (appcea://ceaevc) opens it for a signed-in catalog user. */
    private fun openFromLink(email: String = "cliente@store.example"): NewLoyaltyActivity {
        LoginTest.signIn(email)
        val screen = Robolectric.buildActivity(Activity::class.java).create().get()
        DeepLinkUtil.getInstance(screen).dealWithIfDeeplink(deepLinkStr = "appcea://ceaevc")
        var intent: Intent? = null
        waitUntil { shadowOf(screen).nextStartedActivity?.also { intent = it } != null }
        assertEquals(NewLoyaltyActivity::class.java.name, intent!!.component?.className)
        return Robolectric.buildActivity(NewLoyaltyActivity::class.java, intent).setup().get()
    }

    /** The member's loyalty home with its header, missions and emojis loaded. */
    private fun openLoyaltyHome() = openFromLink().also { home -> waitUntil { home.missionAndEmojisIsLoaded } }

    @Test
    fun loyaltyHomeShowsTheMembersLevelLikesAndMissions() {
        val home = openLoyaltyHome()
        assertEquals(listOf(7, 35, 36, 1, 4, 6, 37), home.missionData!!.missions!!.map { it.idMission })
        assertEquals("1 de 7 missões cumpridas", home.missionData!!.missionMessage)
        val shown = texts(home)
        // 100 + 20 likes of the statement: level Ama (from 20 likes), one emoji (the quiz's badge)
        assert(shown.containsAll(listOf("Ama", "120", "1"))) { shown }
        val icon = home.findViewById<View>(R.id.benefits_level_icon) // the level's picture keeps an icon's size
        waitUntil { icon.height > 0 }
        assertTrue(icon.height <= 48 * icon.resources.displayMetrics.density)
        assertFalse(shown.toString(), home.getString(R.string.error_unknown_try_again) in shown) // the bundled programme data read
    }

    /** A "curte" member with 3 likes taps each next level's tab of the home and reads the likes she still needs. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun curteMemberReadsTheLikesToEachNextLevel() {
        val home = openFromLink("curte@store.example")
        waitUntil { home.supportFragmentManager.fragments.any { it is UserBenefitsLevelFragment && it.childFragmentManager.fragments.size == 3 } }
        val levels = home.supportFragmentManager.fragments.filterIsInstance<UserBenefitsLevelFragment>().first()
        val pager = levels.requireView().findViewById<ViewPager>(R.id.benefits_view_pager)
        for ((tab, level, words) in listOf(Triple(1, LoveLevelBenefitsFragment::class.java, "acumule +2 curtidas e libere ainda mais vantagens"),
                Triple(2, LovesLevelBenefitsFragment::class.java, "acumule +17 curtidas e libere mais vantagens"))) {
            levels.requireView().findViewById<TabLayout>(R.id.tabsLevel).getTabAt(tab)!!.view.performClick()
            assertEquals(tab, pager.currentItem)
            val told = levels.childFragmentManager.fragments.first(level::isInstance).requireView().findViewById<TextView>(R.id.tvvantagens)
            assertEquals(words, told.text.toString())
            assertTrue("${told.bottom} of ${pager.height}", told.isShown && told.bottom <= pager.height) // whole on its page
        }
    }

    /** An "ama" member's level tabs open on her level's tab; a tap on the first tab shows its page. */
    @Test
    fun amaMemberGoesBackToTheFirstLevelsTab() {
        val home = openFromLink()
        waitUntil { home.supportFragmentManager.fragments.any { it is UserBenefitsLevelFragment && it.childFragmentManager.fragments.size == 3 } }
        val levels = home.supportFragmentManager.fragments.filterIsInstance<UserBenefitsLevelFragment>().first()
        val pager = levels.requireView().findViewById<ViewPager>(R.id.benefits_view_pager)
        assertEquals(2, pager.currentItem)
        levels.requireView().findViewById<TabLayout>(R.id.tabsLevel).getTabAt(0)!!.view.performClick()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun likesStatementFromTheHomeMenuListsTheMembersLikes() {
        val home = openLoyaltyHome()
        shadowOf(home).clickMenuItem(R.id.likes_extract)
        val intent = shadowOf(home).nextStartedActivity
        val statement = Robolectric.buildActivity(LikesStatementActivity::class.java, intent).setup().get()
        val list = statement.findViewById<ExpandableListView>(R.id.like_statement_expandable_listview)
        waitUntil { list.expandableListAdapter != null }
        // a purchase (100 likes) and a mission's emoji (20 likes)
        assertEquals(2, list.expandableListAdapter.groupCount)
        assertEquals(listOf("compra", "emoji"), (0..1).map { (list.expandableListAdapter.getGroup(it) as Likes).itemType })
        // the purchase opened: its likes beside "Curtidas acumuladas", and no R$ 50 note for its R$ 199,90
        list.expandGroup(0)
        waitUntil { list.findViewById<View>(R.id.tv_accumulated_likes_value) != null }
        assertEquals("100 curtidas", list.findViewById<TextView>(R.id.tv_accumulated_likes_value).text.toString())
        assertFalse(list.findViewById<View>(R.id.tv_buy_50_more).isShown)
    }

    @Test
    fun loyaltyCardFromTheHomeMenuShowsTheMembersLevel() {
        val home = openLoyaltyHome()
        shadowOf(home).clickMenuItem(R.id.my_loyalty_card)
        val card = Robolectric.buildActivity(MyLoyaltyCardActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val level = card.findViewById<TextView>(R.id.littleWalletNivelText)
        waitUntil { level.text.contains("Ama") }
        assertEquals("02/03/2027", card.findViewById<TextView>(R.id.littleWalletExpirationDate).text.toString())
    }

    @Test
    fun emojiOfTheEmojisTabOpensItsDetails() {
        val home = openLoyaltyHome()
        home.showEmojis()
        ShadowLooper.idleMainLooper()
        val emojis = home.supportFragmentManager.fragments.filterIsInstance<LoyaltyEmojisFragment>().first()
        val list = emojis.requireView().findViewById<RecyclerView>(R.id.rv_my_emojis)
        // the badge of the member's one done mission (placeholders stand in, without a tap, until the list arrives)
        waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.hasOnClickListeners() == true }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(home).nextStartedActivity
        val details = Robolectric.buildActivity(EmojiDetailsActivity::class.java, intent).setup().get()
        assertEquals("Caçadora", details.findViewById<TextView>(R.id.tv_emoji_name).text.toString())
    }

    /** A missions answer that holds no list: the missions and emojis tabs still show its title. */
    @Test
    fun missionsAnswerWithoutAListShowsItsTitle() {
        val home = openLoyaltyHome()
        home.showEmojis()
        ShadowLooper.idleMainLooper()
        home.unlockMissions("""{"missionTitle":"Missões da semana","missionMessage":"Volte logo","progression":[]}""", "{}")
        val tabs = listOf(LoyaltyMissionsFragment::class.java, LoyaltyEmojisFragment::class.java)
            .map { tab -> home.supportFragmentManager.fragments.first { tab.isInstance(it) }.requireView() }
        assertEquals(listOf("Missões da semana", "Missões da semana"), tabs.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
    }

    @Test
    fun memberWithoutOptInJoinsTheProgramme() {
        val home = openFromLink("devedor@store.example")
        var intent: Intent? = null
        waitUntil { shadowOf(home).nextStartedActivity?.also { intent = it } != null }
        assertEquals(LoyaltyRegisterActivity::class.java.name, intent!!.component?.className)
        assert(home.isFinishing)

        val register = Robolectric.buildActivity(LoyaltyRegisterActivity::class.java, intent).setup().get()
        val join = register.findViewById<View>(R.id.btn_join_loyalty)
        assertFalse(join.isEnabled) // until the rules are accepted
        register.findViewById<CheckBox>(R.id.cb_loyalty_register_agreesToRegisterLoyalty).performClick()
        join.performClick()
        // both calls answer: the sign-up with the opt-in, then the opt-in read back
        waitUntil { StandInServer.start().requests().containsAll(listOf(
            "POST mobile.shop.example/b2c-profile/api/v1/_crm/_signin", "GET mobile.shop.example/b2c-profile/api/v1/_profile/getProfileFidelidade")) }
        waitUntil { register.findViewById<View>(R.id.llLoyaltyWait).visibility == View.VISIBLE } // the form gives way to the wait panel
    }

    @Test
    fun memberWhoseOptInAwaitsIsToldUnderTheProgrammesName() {
        val home = openFromLink("aguarda@store.example")
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(ela.cea.sdk.components.R.id.textBody) != null } // past the loading
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Programa de fidelidade", dialog.findViewById<TextView>(ela.cea.sdk.components.R.id.title).text.toString())
        assertEquals("Sua adesão ao programa está em análise", dialog.findViewById<TextView>(ela.cea.sdk.components.R.id.textBody).text.toString())
        dialog.findViewById<View>(ela.cea.sdk.components.R.id.ok).performClick() // "entendi"
        assertTrue(home.isFinishing)
    }

    /** The mission at the position of the home's list of open missions, as its screen opens it. */
    private fun openMission(position: Int, id: Int): GamificationMainActivity =
        Robolectric.buildActivity(GamificationMainActivity::class.java, missionIntent(openLoyaltyHome(), position, id)).setup().get()

    /** The home's list of open missions, the one at that position tapped: the intent of its screen, started for a result. */
    private fun missionIntent(home: NewLoyaltyActivity, position: Int, id: Int): Intent {
        home.showMissions()
        ShadowLooper.idleMainLooper()
        val missions = home.supportFragmentManager.fragments.filterIsInstance<LoyaltyMissionsFragment>().first()
        val list = missions.requireView().findViewById<RecyclerView>(R.id.rv_my_missions)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cardMissionItem).performClick()
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(id, intent.getIntExtra("BUNDLE_ID_MISSION", 0))
        return intent
    }

    /** Runs the job, then puts the catalog member back as it was (a mission done credits the member). */
    private fun restoringMember(job: () -> Unit) {
        val members = StandInServer.start().catalog().getAsJsonArray("loyalty")
        val saved = members[0].deepCopy()
        try { job() } finally { members.set(0, saved) }
    }

    private fun GamificationMainActivity.step() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** Clicks the view of that id on the mission's current step, once the step shows it. */
    private fun GamificationMainActivity.click(id: Int) {
        waitUntil { step()?.view?.findViewById<View>(id) != null }
        step()!!.requireView().findViewById<View>(id).performClick()
    }

    /** The members's likes and done missions, as the stand-in keeps them. */
    private fun likesAndDone(): Pair<Int, List<Int>> = StandInServer.start().catalog().getAsJsonArray("loyalty")[0].asJsonObject.let { m ->
        m["statement"].asJsonArray.sumOf { it.asJsonObject["quantityPoints"].asInt } to m["missionsDone"].asJsonArray.map { it.asInt }
    }

    /** The view shows whole: visible, laid out, and inside its window and each of its parents. */
    private fun View.shownWhole() = isShown && width > 0 && Rect().let { getGlobalVisibleRect(it) && it.width() == width && it.height() == height }

    /** A tap at the middle of the screen's window. */
    private fun tapTheMiddle(screen: Activity) {
        val window = screen.window.decorView
        waitUntil { window.height > 0 }
        tapAt(window, window.width / 2f, window.height / 2f)
    }

    /** A tap at the middle of the view, which must show whole on the screen once the step's picture has loaded. */
    private fun GamificationMainActivity.tapBelowPicture(picture: Int, id: Int) {
        waitUntil { step()?.view?.findViewById<ImageView>(picture)?.drawable != null }
        val view = step()!!.requireView().findViewById<View>(id)
        assertTrue(resources.getResourceEntryName(id), view.shownWhole())
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        tapAt(window.decorView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** The reward a celebration leads to shows the badge's title, its picture and the button that closes it. */
    private fun assertRewardShown(reward: Activity, title: String) {
        waitUntil { reward.window.decorView.height > 0 }
        assertEquals(title, reward.findViewById<TextView>(R.id.tv_title).text.toString())
        for (id in listOf(R.id.tv_title, R.id.img_reward, R.id.btn_foi)) {
            assertTrue(reward.resources.getResourceEntryName(id), reward.findViewById<View>(id).shownWhole())
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun availableMissionsQuizIsAnsweredAndScored() = restoringMember {
        fun answersPosted() = StandInServer.start().requests().count { it == "POST api.retail.example/digital-shop/cea-vc/v1/gamification/Mission/Quizz" }
        val postedBefore = answersPosted() // the server is the JVM's: earlier tests may have answered quizzes
        // open: the quiz (7) and the fitting-room QR hunt (36); the shop-window QR hunt (35) is done
        val mission = openMission(0, 7)
        waitUntil { mission.step() is QuizzStartFragment }
        // the cover, the two onboarding pages, then each field, whose answer is posted
        mission.click(R.id.tv_confirm)
        waitUntil { texts(mission).contains("Conte do seu estilo") }
        mission.click(R.id.onboard_next)
        waitUntil { texts(mission).contains("Vale curtidas") }
        mission.click(R.id.onboard_next)
        waitUntil { mission.step() is StepTextInputFragment }
        mission.step()!!.requireView().findViewById<EditText>(R.id.step_text_input).setText("Ana")
        mission.click(R.id.next_button)
        waitUntil { mission.step() is StepNpsFragment }
        mission.click(R.id.next_new_onboard)
        val app = RuntimeEnvironment.getApplication()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == CelebrationActivity::class.java.name }
        assertEquals(2, answersPosted() - postedBefore)
        assertEquals(170 to listOf(35, 7), likesAndDone()) // 120 likes, and the quiz's 50
        // The celebration: a tap on it opens the reward.
        val celebration = Robolectric.buildActivity(CelebrationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        tapTheMiddle(celebration)
        val reward = shadowOf(celebration).nextStartedActivityForResult.intent
        assertRewardShown(Robolectric.buildActivity(CelebrationDialogActivity::class.java, reward).setup().get(), "Estilosa")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun genericMissionsQrCodeIsAcceptedAndAnotherRefusedThenItsVoucherOpens() = restoringMember {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The shop window's dress (37), a generic mission: its cover, then its step, whose button opens the QR screen.
        val home = openLoyaltyHome()
        val asked = missionIntent(home, 5, 37)
        val mission = Robolectric.buildActivity(GamificationMainActivity::class.java, asked).setup().get()
        waitUntil { texts(mission).contains("O vestido da vitrine") }
        mission.step()!!.requireView().performClick() // the cover takes a tap anywhere, its Começar too
        mission.tapBelowPicture(R.id.store_logo, R.id.link_button) // "Ler QR code", under the dress's picture
        assertTrue(mission.isFinishing)
        val qrScreen = shadowOf(mission).nextStartedActivity
        fun scan(code: String) = camera("https://www.shop.example/qrcode?codigo=$code") {
            Robolectric.buildActivity(QrCodeDialog::class.java, qrScreen).setup().get()
        }
        val refused = scan("LOJA-201-VESTIDO") // a code of another store
        waitUntil { texts(refused).contains("Erro ao tentar salvar o QrCode - 2") }
        assertFalse(refused.isFinishing)
        val accepted = scan("LOJA-101-VESTIDO")
        waitUntil { accepted.isFinishing }
        assertEquals(150 to listOf(35, 37), likesAndDone())

        // The congratulations keep the mission's voucher; past the badge's reward ("Foi"), the home the mission
        // returns to offers it, and its "Ver cupom" opens its details.
        val congrats = Robolectric.buildActivity(CongratsActivity::class.java, shadowOf(accepted).nextStartedActivity).setup().get()
        tapTheMiddle(congrats)
        val reward = Robolectric.buildActivity(GamificationDialogActivity::class.java, shadowOf(congrats).nextStartedActivityForResult.intent).setup().get()
        reward.findViewById<View>(R.id.btn_foi).performClick()
        shadowOf(reward.mainLooper).idleFor(Duration.ofSeconds(1)) // its closing fade
        assertTrue(reward.isFinishing)
        shadowOf(home).receiveResult(asked, shadowOf(mission).resultCode, shadowOf(mission).resultIntent)
        waitUntil { home.supportFragmentManager.findFragmentByTag("Dialog") is VoucherBottomSheet }
        (home.supportFragmentManager.findFragmentByTag("Dialog") as VoucherBottomSheet).requireView().findViewById<View>(R.id.dialog_button_right).performClick()
        val opened = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == VoucherDialogActivity::class.java.name }
        val details = Robolectric.buildActivity(VoucherDialogActivity::class.java, opened).setup().get()
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf("Cupom da vitrine", "VITRINE10")))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun qrMissionGoesThroughItsStepsToTheScan() = restoringMember {
        val mission = openMission(1, 36)
        waitUntil { mission.step() is StartQrFragment }
        waitUntil { texts(mission).contains("Caça ao QR do provador") }
        mission.tapBelowPicture(R.id.img_picture, R.id.tv_confirm) // the cover's button, under its picture
        // the inspiration and the motivation, the store and where the QR is, then the scan
        for (title in listOf("Inspire-se", "Ganhe curtidas", "Vá à Loja Centro", "Procure o QR")) {
            waitUntil { texts(mission).contains(title) }
            mission.tapBelowPicture(R.id.info_image, R.id.info_next) // the step's next arrow, under its picture
        }
        waitUntil { mission.step() is StepQrInfoButtonFragment && texts(mission).contains("Escaneie") }
        mission.tapBelowPicture(R.id.info_image, R.id.info_button) // "Escanear", under its picture
        val scanner = shadowOf(mission).nextStartedActivityForResult
        assertEquals(QrCodeActivity::class.java.name, scanner.intent.component?.className)
        // the scan itself is the camera's (its stand-in's): its result is the fitting room's code
        shadowOf(mission).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(QrCodeActivity.RESULT, "LOJA-101-PROVADOR"))
        val app = RuntimeEnvironment.getApplication()
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == CelebrationQrActivity::class.java.name }
        assertEquals(150 to listOf(35, 36), likesAndDone())
        // The celebration: a tap on it opens the reward.
        val celebration = Robolectric.buildActivity(CelebrationQrActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        tapTheMiddle(celebration)
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == CelebrationQrDialogActivity::class.java.name }
        assertRewardShown(Robolectric.buildActivity(CelebrationQrDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup().get(), "Exploradora")
    }

    /** Clicks the next arrow of a mission's onboarding pages [times] times, each once the page before is shown. */
    private fun GamificationMainActivity.next(times: Int) = repeat(times) {
        waitUntil { step()?.view?.findViewById<View>(R.id.imgNext)?.isShown == true }
        click(R.id.imgNext)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun tutorialMissionEndsWithItsBadge() = restoringMember {
        val mission = openMission(2, 1)
        mission.click(R.id.tv_confirm)
        mission.next(5) // its five pages, then the end posts the tutorial done
        waitUntil { shadowOf(mission).peekNextStartedActivityForResult()?.intent?.component?.className == CongratsActivity::class.java.name }
        assertEquals(130 to listOf(35, 1), likesAndDone())
        // The celebration: a tap on it opens the reward.
        val congrats = Robolectric.buildActivity(CongratsActivity::class.java, shadowOf(mission).nextStartedActivityForResult.intent).setup().get()
        tapTheMiddle(congrats)
        val reward = shadowOf(congrats).nextStartedActivityForResult.intent
        assertRewardShown(Robolectric.buildActivity(GamificationDialogActivity::class.java, reward).setup().get(), "pé direito")
        generateSequence { shadowOf(mission).nextStartedActivity }.count() // the screens started so far (the congratulations) stay unopened
        // The home then pops the new badge up; once seen ("Foi"), the next visit doesn't show it again.
        val home = openLoyaltyHome()
        var popup: Intent? = null
        waitUntil { popup = badgePopup(home); popup != null }
        Robolectric.buildActivity(GamificationDialogActivity::class.java, popup).setup().get().findViewById<View>(R.id.btn_foi).performClick()
        val server = StandInServer.start()
        waitUntil { server.catalog().getAsJsonArray("loyalty")[0].asJsonObject["recognized"].asJsonArray.map { it.asInt } == listOf(35, 1) }
        assertEquals(null, badgePopup(openLoyaltyHome()))
    }

    /** The popup the home starts for a new badge, looked for during the two seconds after the home loaded; null if none. */
    private fun badgePopup(home: NewLoyaltyActivity): Intent? {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            shadowOf(home).nextStartedActivity?.let { if (it.component?.className == GamificationDialogActivity::class.java.name) return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun recyclingMissionTakesTheBinsCodeThroughTheCamera() = restoringMember {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val mission = openMission(3, 4)
        waitUntil { texts(mission).contains("Recicle e ganhe curtidas") }
        mission.click(R.id.tv_confirm)
        mission.next(5)
        mission.click(R.id.scan_qr_code)
        val asked = shadowOf(mission).nextStartedActivityForResult
        val scanner = camera("https://sustentabilidade.cea.example/qrcode?c=URNA-101") {
            Robolectric.buildActivity(QrCodeScannerActivity::class.java, asked.intent).setup().get()
        }
        shadowOf(mission).receiveResult(asked.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        waitUntil { mission.isFinishing }
        assertEquals(160 to listOf(35, 4), likesAndDone())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun friendsMissionOpensItsRules() {
        val mission = openMission(4, 6)
        waitUntil { texts(mission).containsAll(listOf("Traga suas amigas", "Convide três amigas para o programa")) }
        mission.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { mission.findViewById<View>(R.id.rv_mgm_my_advantages) != null }
        // the invitation's page, its rules sheet closed until asked for
        mission.next(1)
        waitUntil { mission.step()?.view?.findViewById<View>(R.id.mgm_mission_see_references)?.isShown == true }
        val rules = mission.findViewById<TextView>(R.id.fragment_mission_recycle_desc_term)
        assertFalse(rules.getGlobalVisibleRect(Rect()))
        mission.click(R.id.mgm_mission_see_references)
        shadowOf(mission.mainLooper).idleFor(Duration.ofSeconds(1))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(mission.findViewById<View>(R.id.bottom_sheet_view)).state)
        assertEquals(mission.getString(R.string.missions_rules), rules.text.toString())
        assertTrue(rules.shownWhole())
    }

    @Test
    fun signedOutLoyaltyEntryShowsItsLandingPage() {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        SessionManager.getInstance(app).setFirstAccess()
        val screen = Robolectric.buildActivity(Activity::class.java).create().get()
        DeepLinkUtil.getInstance(screen).dealWithIfDeeplink(deepLinkStr = "appcea://ceaevc")
        var intent: Intent? = null
        waitUntil { shadowOf(screen).nextStartedActivity?.also { intent = it } != null }
        val main = Robolectric.buildActivity(MainActivityNew::class.java, intent).setup().get()
        waitUntil { texts(main).contains("Junte curtidas e troque por benefícios") }
        assertTrue(StandInServer.start().requests().contains("GET b2c.shop.example/content/v1/views/lpceaevc"))
    }

    companion object {
        /** A tap, as a finger gives it, at that point of the window. */
        fun tapAt(window: View, x: Float, y: Float) {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            }
            ShadowLooper.idleMainLooper() // the click the lift posts
        }
    }
}
