package com.cysario.appcea.data.model.error

import com.cysario.appcea.data.api.parserStringJsonToApiError
import com.cysario.domain.entity.ErrorResponse
import com.cysario.domain.entity.error.ErrorRequestType
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatformTools
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** An error answer of a service becomes the app's error (its status read as a number, or as text). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApiErrorTest {

    @Test
    fun errorAnswersBecomeRequestErrors() = runBlocking {
        // the gamification service knows no mission 99: its answer has no status, so the HTTP code counts
        val answer = KoinPlatformTools.defaultContext().get().get<IQuizzUseCase>().requestQuizzData(99)
        assertEquals(ErrorRequestType.NOT_FOUND, (answer as ErrorResponse).error.status)

        assertEquals(ErrorRequestType.NOT_FOUND.code, parserStringJsonToApiError("""{"status":"NOT_FOUND","message":"x"}""")?.status)
        assertEquals(400, parserStringJsonToApiError("""{"status":400,"error":"Bad"}""")?.status)
    }
}
