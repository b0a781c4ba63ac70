/*
 * Registers the profile feature's Koin bindings. Each is one shared instance bound to its
 * interface, so consumers ask for the interface and receive the implementation, and get() fills
 * each constructor argument from the same container.
 */
package com.cysario.appcea.refactoring.feature.profile.di

import com.cysario.appcea.refactoring.feature.profile.RequireUpdateUserInformationUseCase
import com.cysario.appcea.refactoring.feature.profile.RequireUpdateUserInformationUseCaseImpl
import com.cysario.appcea.refactoring.feature.profile.UserProfileUseCase
import com.cysario.appcea.refactoring.feature.profile.UserProfileUseCaseImpl
import com.cysario.appcea.util.UserDataSource
import com.cysario.appcea.util.UserLocalDataSource
import org.koin.dsl.module

val profileModule = module {
    // Declared as UserDataSource, so a get() elsewhere in the container that needs a
    // UserDataSource can receive this instance.
    single<UserDataSource> { UserLocalDataSource(get()) }
    single<RequireUpdateUserInformationUseCase> { RequireUpdateUserInformationUseCaseImpl(get()) }
    single<UserProfileUseCase>{UserProfileUseCaseImpl(get(), get())}
}
