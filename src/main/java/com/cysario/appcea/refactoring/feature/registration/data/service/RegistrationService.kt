/*
 * Declares the Retrofit POST endpoints of the registration flow, each sending a request body and
 * emitting RegistrationResponse through an RxJava Observable. The password call has an absolute
 * URL fixed in its annotation, while the other three take their URL from the caller.
 */
package com.cysario.appcea.refactoring.feature.registration.data.service

import com.cysario.appcea.refactoring.feature.registration.data.model.AccessKeyBody
import com.cysario.appcea.refactoring.feature.registration.data.model.NewPasswordData
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationResponse
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationUserData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RegistrationService {

    @POST("https://mobile.shop.example/b2c-registration/api/v1/_user/_send_password")
    fun newPassword(
            @Body newPasswordData: NewPasswordData
    ): Observable<RegistrationResponse>

    @POST
    fun registrationUserExist(
            @Url url: String,
            @Body email: AccessKeyBody
    ): Observable<RegistrationResponse>

    @POST
    fun sendAccessKeys(
            @Url url: String,
            @Body email: AccessKeyBody
    ): Observable<RegistrationResponse>

    @POST
    fun registerNewUser(
            @Url url: String,
            @Body userData: RegistrationUserData
    ): Observable<RegistrationResponse>
}
