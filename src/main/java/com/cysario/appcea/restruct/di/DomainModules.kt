/*
 * Koin module that binds the quiz and QR code use-case interfaces to singleton implementations,
 * each built from a dependency resolved by get().
 */
package com.cysario.appcea.restruct.di

import com.cysario.domain.usecase.qrcode.QrcodeUseCase
import com.cysario.domain.usecase.qrcode.QrcodeUseCaseImpl
import com.cysario.domain.usecase.quizz.IQuizzUseCase
import com.cysario.domain.usecase.quizz.QuizzUseCase
import org.koin.dsl.module

object DomainModules {
    val domainModules = module {

        single<IQuizzUseCase> { QuizzUseCase(get()) }
        single<QrcodeUseCase> { QrcodeUseCaseImpl(get()) }

    }
}
