/*
 * Tests missions through the app's Koin context, which the test application starts. A @Before
 * method gives each test a fresh StandInServer. The quiz test calls the use case three times: it
 * fetches quiz 7, then answers its two fields to reach the conclusion and badge. The UI tests put
 * one step fragment into GamificationMainActivity, recreate the controller to check that texts
 * survive, and tap a brand twice to check the toggle. The last test drives the QR step through the
 * scanner and counts the server's logged QR posts. The scanner's result goes back to the host as
 * an activity result, and only an accepted code opens the celebration.
 */
package com.cysario.appcea.restruct

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.restruct.ui.celebration.CelebrationQrActivity
import com.cysario.appcea.restruct.ui.qrcode.steps.info.button.StepQrInfoButtonFragment
import com.cysario.appcea.restruct.ui.qrcode.steps.map.SaveLocation
import com.cysario.appcea.restruct.ui.qrcode.steps.qrCode.QrCodeActivity
import com.cysario.appcea.restruct.ui.qrcode.steps.start.StartQrFragment
import com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.StepBrandSelectionFragment
import com.cysario.appcea.restruct.ui.quizz.steps.textInput.StepTextInputFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Confirmation
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.MgmFragmentMission
import com.cysario.appcea.ui.activity.gamification.tinder.conclusion.ConclusionLooksSelectionFragment
import com.cysario.appcea.ui.activity.gamification.tinder.conclusion.TinderConclusionFragment
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.qrcode.QrCodeScannerTest.Companion.camera
import com.cysario.domain.entity.SuccessResponse
import com.cysario.domain.entity.qrcode.QrCodeImagesResult
import com.cysario.domain.entity.qrcode.QrCodeResult
import com.cysario.domain.entity.qrcode.QrCodeStepResult
import com.cysario.domain.entity.quizz.QuizzField
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzFieldValue
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatformTools
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The app's quiz use case (restruct's Koin modules, the gamification service) answers the server's quiz
 * field by field up to its conclusion and badge. The QR step posts the code the scanner's camera read; the
 * server refuses a code not hidden for the mission, and its end of the mission opens the celebration.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class MissionsTest {
    /**
     * get() throws if Koin hasn't been started, so this depends on the application's start having
     * loaded the modules.
     */
    private val koin = KoinPlatformTools.defaultContext().get()

    private lateinit var server: StandInServer

    @Before
    fun server() {
        // Runs before each test, and the field is read by the QR test's count of posts.
        server = StandInServer.start()
    }

    @Test
    fun quizzGoesFieldByFieldToItsBadge() = runBlocking {
        val quizz = koin.get<IQuizzUseCase>()
        // The casts to SuccessResponse fail the test with a ClassCastException if the use case
        // returns anything else.
        val start = (quizz.requestQuizzData(7) as SuccessResponse<QuizzResult>).body
        assertEquals("Quiz de estilo", start.steps!![0].title)
        assertEquals(71L, start.fields!![0].id)

        // Answers field 71 with one value, and the server replies with the next field, of type
        // NPS.
        val next = quizz.saveQuizz(QuizzField(71, listOf(QuizzFieldValue("Ana"))), "s1", "proximo", 7)
        assertEquals("NPS", (next as SuccessResponse<QuizzResult>).body.fields!![0].type)

        // Answering the second field, 72, ends the quiz, so this reply carries the conclusion and
        // badge instead of a field.
        val end = (quizz.saveQuizz(QuizzField(72, listOf(QuizzFieldValue("9"))), "s1", "proximo", 7) as SuccessResponse<QuizzResult>).body
        assertEquals("Missão cumprida!", end.conclusion?.title)
        assertEquals("Estilosa", end.badge?.title)
    }

    /** The missions screen hosting a quiz step; the step as the quiz's flow builds it. */
    private fun hostStep(step: Fragment) =
        Robolectric.buildActivity(GamificationMainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), GamificationMainActivity::class.java))
            .setup().also { it.get().supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, step).commitNow() }

    /** A quiz step, a QR mission's cover, a look mission's conclusion and the friends mission that the system recreates (the phone turned) keep their texts. */
    @Test
    fun recreatedStepsKeepTheirTexts() {
        // runBlocking because this test isn't itself a coroutine, unlike the one above.
        val quizz = runBlocking { (koin.get<IQuizzUseCase>().requestQuizzData(7) as SuccessResponse<QuizzResult>).body }
        val screen = hostStep(StepTextInputFragment.newInstance(quizz))
        screen.recreate()
        // After recreation, the step still shows the title of the quiz's first field.
        assertEquals(quizz.fields!![0].title, screen.get().findViewById<TextView>(R.id.step_top_title).text.toString())
        // A cover step with no images, placed in a QrCodeResult for the QR mission's first
        // fragment.
        val cover = QrCodeStepResult("capa", 0, "Caça ao QR", "", QrCodeImagesResult(null, null, null), "Começar")
        val qr = hostStep(StartQrFragment.newInstance(QrCodeResult("qrcode", listOf(cover))))
        qr.recreate()
        assertEquals("Caça ao QR", qr.get().findViewById<TextView>(R.id.tv_title).text.toString())
        // The look mission's conclusion: its message, and its button that goes on to the looks.
        val done = Confirmation("fim", "CONCLUSAO", "Você curtiu!", "Escolha seus looks", null, "Continuar")
        // The conclusion fragment gets the look mission's data with an empty array as its second
        // argument.
        val conclusion = hostStep(TinderConclusionFragment.newInstance(NewGamificationData(9, emptyList(), "TINDER", emptyList(), done), arrayOf()))
        conclusion.recreate()
        // Idling lets the fragment transactions queued by recreation run before the nested views
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The message is two levels down: it is the child in fragmentContainerConclusion of the
        // fragment hosted in fragmentContainer.
        val message = conclusion.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            .childFragmentManager.findFragmentById(R.id.fragmentContainerConclusion)!!.requireView()
        assertEquals("Você curtiu!", message.findViewById<TextView>(R.id.title).text.toString())
        // The button replaces that child fragment, and idling lets the transaction finish before
        // the check.
        message.findViewById<View>(R.id.action_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(conclusion.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            .childFragmentManager.findFragmentById(R.id.fragmentContainerConclusion) is ConclusionLooksSelectionFragment)
        // The friends mission starts again at its cover, with the mission's own title.
        val friends = hostStep(MgmFragmentMission.newInstance(GamificationData(cover = MissionAux("Traga suas amigas"))))
        friends.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The cover is looked up through the activity's fragment manager in
        // fragmentContainerOnboard after recreation.
        val friendsCover = friends.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerOnboard)!!.requireView()
        assertEquals("Traga suas amigas", friendsCover.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    /** In a single-choice brand step, tapping the chosen brand again clears the choice. */
    @Test
    fun chosenBrandIsClearedByASecondTap() {
        // The checks below read selectedImages on these same item objects, so they see the marks
        // the step sets on the items it was given.
        val brands = (1..3).map { QuizzFieldItemsResult(label = "Marca $it", value = "$it", noOpinionLabel = null, required = true, images = null, rightAnswer = false) }
        val field = QuizzFieldResult(
            id = 81, title = "Sua marca preferida", type = "CHECK_IMAGEM", mask = null, label = null, minLength = null, maxLength = null,
            required = true, placeHolder = null, noOpinionLabel = null, startLabel = null, endLabel = null, orientation = "landscape",
            items = brands, images = null, multipleSelection = false, hasRightAnswer = false,
        )
        // multipleSelection is false in the field, which makes the step single-choice.
        val screen = hostStep(StepBrandSelectionFragment.newInstance(QuizzResult("QUIZZ", 81, 1, 81, emptyList(), listOf(field), null, null)))
        val list = screen.get().findViewById<RecyclerView>(R.id.step_brand_list)
        fun tapFirst() {
            // A RecyclerView creates view holders only during layout, so without this measure and
            // layout findViewHolderForAdapterPosition returns null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920) // the rows as the screen lays them out
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.brand_container).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tapFirst()
        // The first tap marks the first brand.
        assertTrue(brands[0].selectedImages)
        tapFirst()
        // The second tap on the same brand leaves none of the three marked.
        assertFalse(brands.any { it.selectedImages })
    }

    @Test
    fun scannedMissionQrOpensItsCelebrationAndAnotherIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        SaveLocation(app).saveMission("missionId", 35) // kept by the start of the QR mission
        // Six QR steps, numbered 0 to 5, all with an "Escanear" button.
        val steps = (0..5).map { QrCodeStepResult("passo$it", it.toLong(), "Passo $it", "", QrCodeImagesResult(null, null, null), "Escanear") }
        // The missions screen hosts the QR steps.
        val host = Robolectric.buildActivity(GamificationMainActivity::class.java, Intent(app, GamificationMainActivity::class.java)).setup().get()
        // commitNow, so info_button exists before the first scan taps it.
        host.supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, StepQrInfoButtonFragment.newInstance(QrCodeResult("qrcode", steps))).commitNow()
        fun scan(code: String) {
            host.findViewById<View>(R.id.info_button).performClick()
            val asked = shadowOf(host).nextStartedActivityForResult
            assertEquals(QrCodeActivity::class.java.name, asked.intent.component?.className)
            val scanner = camera(code) { Robolectric.buildActivity(QrCodeActivity::class.java, asked.intent).setup().get() }
            shadowOf(host).receiveResult(asked.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        }

        // Counts exact matches in the server's request log. The count from before the scans is the
        // baseline, since the log may already hold entries.
        val posts = { server.requests().count { it == "POST api.retail.example/digital-shop/cea-vc/v1/gamification/QRCode" } }
        val before = posts()
        scan("LOJA-201-VITRINE") // a code of another store: the server refuses it
        // The refused code is still posted once, and the wait ensures that post happened before
        // the next scan.
        waitUntil { posts() == before + 1 }
        scan("LOJA-101-VITRINE")
        // Only the accepted code ends the mission and opens the celebration. Polling
        // nextStartedActivity removes each start it reads, including this one.
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == CelebrationQrActivity::class.java.name }
        // Reads all remaining starts until none is left, and checks that no second celebration was
        // started.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.find { it.component?.className == CelebrationQrActivity::class.java.name })
    }
}
