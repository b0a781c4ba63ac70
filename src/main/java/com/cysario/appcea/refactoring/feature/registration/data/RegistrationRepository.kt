/*
 * Calls the registration backend to check whether an email is registered, send access keys, create
 * a user and set a new password. Each method builds a new Retrofit client with the RxJava2 call
 * adapter and the shared converters. Each build reads the current session headers from
 * SessionHeaders at that moment. Each method returns the Observable without subscribing, so the
 * request only goes out when the caller subscribes. All calls except newPassword pass a full URL,
 * built from getHostUrl, the path returned by CAController.useSensedia for "/profile", and a fixed
 * endpoint suffix.
 */
package com.cysario.appcea.refactoring.feature.registration.data

import com.cysario.appcea.Retrofit
import com.cysario.appcea.domian.controller.CAController
import com.cysario.appcea.refactoring.feature.registration.data.model.AccessKeyBody
import com.cysario.appcea.refactoring.feature.registration.data.model.NewPasswordData
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationResponse
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationUserData
import com.cysario.appcea.refactoring.feature.registration.data.service.RegistrationService
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.platform.network.SessionHeaders
import com.cysario.appcea.refactoring.platform.network.addConverters
import com.cysario.appcea.refactoring.platform.network.retrofitBuilder
import io.reactivex.Observable
import okhttp3.Headers.Companion.toHeaders
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RegistrationRepository : RegistrationContract.IRepository, KoinComponent {
    /**
     * Injected lazily by Koin. get() is called again on every request, then copied into a mutable
     * map and converted to OkHttp Headers, so each call carries the values current at that time.
     */
    val headers: SessionHeaders by inject()

    /**
     * A null email becomes an empty string through orEmpty, so the request body always holds a
     * non-null string.
     */
    override fun registrationUserExist(email: String?): Observable<RegistrationResponse> = retrofitBuilder("https://mobile.retail-shop.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverters()
        .client(Retrofit.httpClientAndInterceptor(headers.get().toMutableMap().toHeaders()))
        .build()
        .create(RegistrationService::class.java)
        .registrationUserExist(
            url = "${getHostUrl()}${CAController.useSensedia("/profile")}" +
                        "/b2c-registration/api/v1/_user/_exists",

            email = AccessKeyBody(email.orEmpty())
        )

    /**
     * Sends the same AccessKeyBody shape as registrationUserExist, but the email here cannot be
     * null.
     */
    override fun sendAccessKeys(email: String): Observable<RegistrationResponse> = retrofitBuilder("https://mobile.retail-shop.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverters()
        .client(Retrofit.httpClientAndInterceptor(headers.get().toMutableMap().toHeaders()))
        .build()
        .create(RegistrationService::class.java)
        .sendAccessKeys(
            url = "${getHostUrl()}${CAController.useSensedia("/profile")}" +
                        "/b2c-registration/api/v1/_user/_send_access_key",

            email = AccessKeyBody(email)
        )

    /**
     * The user data is sent unchanged to the bare _user path, with no action suffix unlike the
     * other two URL-based calls.
     */
    override fun registerNewUser(userData: RegistrationUserData): Observable<RegistrationResponse> = retrofitBuilder("https://mobile.retail-shop.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverters()
        .client(Retrofit.httpClientAndInterceptor(headers.get().toMutableMap().toHeaders()))
        .build()
        .create(RegistrationService::class.java)
        .registerNewUser(
            url = "${getHostUrl()}${CAController.useSensedia("/profile")}" +
                        "/b2c-registration/api/v1/_user",
            userData = userData
        )

    /**
     * Unlike the other calls, no url is passed, so the path comes from RegistrationService
     * alone.
     */
    override fun newPassword(newPasswordData: NewPasswordData): Observable<RegistrationResponse> = retrofitBuilder("https://mobile.retail-shop.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverters()
        .client(Retrofit.httpClientAndInterceptor(headers.get().toMutableMap().toHeaders()))
        .build()
        .create(RegistrationService::class.java)
        .newPassword(newPasswordData)

    /**
     * Being a function rather than a stored value, it reads CAController.baseUrl again on each
     * call.
     */
    private fun getHostUrl() = CAController.baseUrl
}
