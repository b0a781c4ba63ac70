package com.cysario.appcea.refactoring.feature.registration.data

import LanleRex.a0
import com.google.android.gms.auth.a_2
import com.cysario.appcea.Retrofit
import com.cysario.appcea.domian.controller.CAController
import com.cysario.appcea.refactoring.feature.registration.data.model.AccessKeyBody
import com.cysario.appcea.refactoring.feature.registration.data.model.NewPasswordData
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationResponse
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationUserData
import com.cysario.appcea.refactoring.feature.registration.data.service.RegistrationService
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.platform.network.SessionHeaders
import helpers.DisplayMetricsHelper
import io.reactivex.Observable
import okhttp3.Headers.Companion.toHeaders
import org.koin.core.component.inject
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Every call builds a new Retrofit client, so the session headers are read each time a method is
 * called, not once per repository.
 */
class RegistrationRepository : RegistrationContract.IRepository {
    val headers: SessionHeaders by inject()

    override fun registrationUserExist(email: String?): Observable<RegistrationResponse> = a_2.z(
        a_2.s(
            DisplayMetricsHelper.retrofitBuilder("https://mobile.retail-shop.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        )
    )
        .client(Retrofit.httpClientAndInterceptor(headers.get().toMutableMap().toHeaders()))
        .build()
        .create(RegistrationService::class.java)
        .registrationUserExist(
            _urlPrefix = a0.l(
                getHostUrl(),
                CAController.useSensedia("/profile"),
                "/b2c-registration/api/v1/_user/_exists"
            ),

            request = AccessKeyBody(email.orEmpty())
        )

    override fun sendAccessKeys(email: String): Observable<RegistrationResponse> = a_2.z(
        a_2.s(
            DisplayMetricsHelper.retrofitBuilder("https://mobile.retail-shop.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        )
    )
        .client(Retrofit.httpClientAndInterceptor(headers.get().toMutableMap().toHeaders()))
        .build()
        .create(RegistrationService::class.java)
        .sendAccessKeys(
            _urlPrefix = a0.l(
                getHostUrl(),
                CAController.useSensedia("/profile"),
                "/b2c-registration/api/v1/_user/_send_access_key"
            ),

            request = AccessKeyBody(email)
        )

    override fun registerNewUser(userData: RegistrationUserData): Observable<RegistrationResponse> = a_2.z(
        a_2.s(
            DisplayMetricsHelper.retrofitBuilder("https://mobile.retail-shop.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        )
    )
        .client(Retrofit.httpClientAndInterceptor(headers.get().toMutableMap().toHeaders()))
        .build()
        .create(RegistrationService::class.java)
        .registerNewUser(
            _urlPrefix = "${getHostUrl()}${CAController.useSensedia("/profile")}" +
                        "/b2c-registration/api/v1/_user",
            body = userData
        )

    /**
     * Unlike the other calls, no _urlPrefix is passed, so the path comes from RegistrationService
     * alone.
     */
    override fun newPassword(newPasswordData: NewPasswordData): Observable<RegistrationResponse> = a_2.z(
        a_2.s(
            DisplayMetricsHelper.retrofitBuilder("https://mobile.retail-shop.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        )
    )
        .client(Retrofit.httpClientAndInterceptor(headers.get().toMutableMap().toHeaders()))
        .build()
        .create(RegistrationService::class.java)
        .newPassword(newPasswordData)

    private fun getHostUrl() = CAController.getBaseUrl()
}
