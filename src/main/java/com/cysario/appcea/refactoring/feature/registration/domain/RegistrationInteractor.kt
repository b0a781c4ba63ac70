/*
 * Implements the interactor contract by forwarding each call unchanged to RegistrationRepository
 * and returning its Observable as is.
 */
package com.cysario.appcea.refactoring.feature.registration.domain

import com.cysario.appcea.refactoring.feature.registration.data.RegistrationRepository
import com.cysario.appcea.refactoring.feature.registration.data.model.NewPasswordData
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationResponse
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationUserData

import io.reactivex.Observable

/**
 * Depends on the concrete RegistrationRepository rather than IRepository, and adds no threading,
 * mapping or error handling, so subscribers choose schedulers and handle failures themselves.
 */
class RegistrationInteractor(private val repository: RegistrationRepository) : RegistrationContract.IInteractor {
    override fun registerNewUser(userData: RegistrationUserData): Observable<RegistrationResponse>
    = repository.registerNewUser(userData)

    override fun registrationUserExist(email: String?): Observable<RegistrationResponse>
    = repository.registrationUserExist(email)

    override fun newPassword(newPasswordData: NewPasswordData): Observable<RegistrationResponse>
    = repository.newPassword(newPasswordData)

    override fun sendAccessKeys(email: String): Observable<RegistrationResponse>
    = repository.sendAccessKeys(email)
}
