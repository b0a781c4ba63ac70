package com.cysario.appcea.restruct

import android.Manifest
import android.content.Intent
import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.restruct.ui.celebration.CelebrationQrActivity
import com.cysario.appcea.restruct.ui.qrcode.steps.info.button.StepQrInfoButtonFragment
import com.cysario.appcea.restruct.ui.qrcode.steps.map.SaveLocation
import com.cysario.appcea.restruct.ui.qrcode.steps.qrCode.QrCodeActivity
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.qrcode.QrCodeScannerTest.Companion.camera
import com.cysario.domain.entity.SuccessResponse
import com.cysario.domain.entity.qrcode.QrCodeImagesResult
import com.cysario.domain.entity.qrcode.QrCodeResult
import com.cysario.domain.entity.qrcode.QrCodeStepResult
import com.cysario.domain.entity.quizz.QuizzField
import com.cysario.domain.entity.quizz.QuizzFieldValue
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    private val koin = KoinPlatformTools.defaultContext().get()

    private lateinit var server: StandInServer

    @Before
    fun server() {
        server = StandInServer.start()
    }

    @Test
    fun quizzGoesFieldByFieldToItsBadge() = runBlocking {
        val quizz = koin.get<IQuizzUseCase>()
        val start = (quizz.requestQuizzData(7) as SuccessResponse<QuizzResult>).body
        assertEquals("Quiz de estilo", start.steps!![0].title)
        assertEquals(71L, start.fields!![0].id)

        val next = quizz.saveQuizz(QuizzField(71, listOf(QuizzFieldValue("Ana"))), "s1", "proximo", 7)
        assertEquals("NPS", (next as SuccessResponse<QuizzResult>).body.fields!![0].type)

        val end = (quizz.saveQuizz(QuizzField(72, listOf(QuizzFieldValue("9"))), "s1", "proximo", 7) as SuccessResponse<QuizzResult>).body
        assertEquals("Missão cumprida!", end.conclusion?.title)
        assertEquals("Estilosa", end.badge?.title)
    }

    @Test
    fun scannedMissionQrOpensItsCelebrationAndAnotherIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        SaveLocation(app).saveMission("missionId", 35) // kept by the start of the QR mission
        val steps = (0..5).map { QrCodeStepResult("passo$it", it.toLong(), "Passo $it", "", QrCodeImagesResult(null, null, null), "Escanear") }
        // The missions screen hosts the QR steps.
        val host = Robolectric.buildActivity(GamificationMainActivity::class.java, Intent(app, GamificationMainActivity::class.java)).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, StepQrInfoButtonFragment.newInstance(QrCodeResult("qrcode", steps))).commitNow()
        fun scan(code: String) {
            host.findViewById<View>(R.id.info_button).performClick()
            val asked = shadowOf(host).nextStartedActivityForResult
            assertEquals(QrCodeActivity::class.java.name, asked.intent.component?.className)
            val scanner = camera(code) { Robolectric.buildActivity(QrCodeActivity::class.java, asked.intent).setup().get() }
            shadowOf(host).receiveResult(asked.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        }

        val posts = { server.requests().count { it == "POST api.retail.example/digital-shop/cea-vc/v1/gamification/QRCode" } }
        val before = posts()
        scan("LOJA-201-VITRINE") // a code of another store: the server refuses it
        waitUntil { posts() == before + 1 }
        scan("LOJA-101-VITRINE")
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == CelebrationQrActivity::class.java.name }
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.find { it.component?.className == CelebrationQrActivity::class.java.name })
    }
}
