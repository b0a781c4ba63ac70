/*
 * Resolves the quizz mapper by its Koin name from a freshly started mapper module and checks how
 * it copies the answer's numbers into QuizzResult.
 */
package com.cysario.appcea.data.mapper

import com.cysario.appcea.data.authV2.di.MapperModules
import com.cysario.appcea.data.model.response.QuizzResponse
import com.cysario.domain.entity.quizz.QuizzResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The quizz answer's currentField is 1-based and the screens index steps from 0; the field id is
 * kept apart from it.
 */
class QuizzResponseMapperTest {

    @After
    fun tearDown() {
        // Stopping Koin after each test lets startKoin run again in the next one, since starting
        // while a context already exists fails.
        stopKoin()
    }

    @Test
    fun currentFieldBecomesZeroBasedAndFieldIdIsKept() {
        startKoin { modules(MapperModules.mapperModule) }
        val mapper = KoinJavaComponent.get<Mapper<QuizzResponse, QuizzResult>>(
            Mapper::class.java, named(MapperModules.quizzResponseToQuizzResultMapper)
        )

        // Worked case: 812 comes back as currentFieldId and the 3 as currentField 2. With no steps
        // given, steps come back as an empty list rather than null.
        val result = mapper.transform(QuizzResponse("quizz", 812, 5, 3, null, null, null, null))

        assertEquals(812L, result.currentFieldId)
        assertEquals(2L, result.currentField)
        assertEquals(0, result.steps?.size)
        assertNull(mapper.transform(null).currentField)
    }
}
