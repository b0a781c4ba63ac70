package com.cysario.appcea.restruct

import com.cysario.domain.entity.SuccessResponse
import com.cysario.domain.entity.qrcode.PostFieldQrcode
import com.cysario.domain.entity.qrcode.PostFieldValue
import com.cysario.domain.entity.qrcode.PostQrcode
import com.cysario.domain.entity.quizz.QuizzField
import com.cysario.domain.entity.quizz.QuizzFieldValue
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.usecase.qrcode.QrcodeUseCase
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatformTools
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * CORE-1/CORE-2 data: the app's mission use cases (restruct's Koin modules, the gamification service) against the
 * server: a quiz answered field by field up to its conclusion and badge; a scanned QR code of the mission ends it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class MissionsDataTest {
    private val koin = KoinPlatformTools.defaultContext().get()

    @Before
    fun server() {
        StandInServer.start()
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
    fun missionQrCodeEndsTheMission() {
        val qr = koin.get<QrcodeUseCase>()
        val found = runBlocking {
            qr.requestQrcodeData(PostQrcode(35, "proximo", listOf(PostFieldQrcode("dadosQRCode", listOf(PostFieldValue("LOJA-101-VITRINE")))), "s1"))
        }

        assertEquals("QR encontrado!", (found as SuccessResponse).body.conclusion?.title)
        assertEquals("Caçadora", found.body.badge?.title)
    }
}
