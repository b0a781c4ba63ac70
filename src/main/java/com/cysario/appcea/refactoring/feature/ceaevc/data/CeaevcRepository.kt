/*
 * Sends the two ceaevc requests through CeaevcService and returns each one as an RxJava
 * Observable. Each method builds a new Retrofit client on every call, so the session headers are
 * read at that moment. The result wraps the full Response, so the caller must check the HTTP
 * status.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.data

import com.cysario.appcea.Retrofit
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.ParticipationData
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinData
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinDataResponse
import com.cysario.appcea.refactoring.feature.ceaevc.data.service.CeaevcService
import com.cysario.appcea.refactoring.feature.ceaevc.domain.CeaevcContract
import com.cysario.appcea.refactoring.platform.network.SessionHeaders
import io.reactivex.Observable
import okhttp3.Headers.Companion.toHeaders
import org.koin.core.component.inject
import retrofit2.Response
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class CeaevcRepository : CeaevcContract.IRepository {

    /**
     * Koin resolves this lazily on first access, so SessionHeaders must be registered before
     * either method runs.
     */
    val headers: SessionHeaders by inject()

    override fun participation(cpf: String): Observable<Response<ParticipationData>> {
        // Scalars is added before Gson because Retrofit uses the first converter that accepts a
        // type. Strings and primitives go through Scalars and the data classes through Gson.
        // Nothing is cached, so every call rebuilds the client.
        return retrofit2.Retrofit.Builder()
            .baseUrl("https://mobile.store.example/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(Retrofit.httpClientAndInterceptor(headers.get().toMutableMap().toHeaders()))
            .build()
            .create(CeaevcService::class.java)
            .participation(cpf)
    }

    /**
     * Uses the same client setup as participation; the SendOptinData object is passed unchanged to
     * the service method.
     */
    override fun sendOptin(sendOptinData: SendOptinData): Observable<Response<SendOptinDataResponse>> {
        return retrofit2.Retrofit.Builder()
            .baseUrl("https://mobile.store.example/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(Retrofit.httpClientAndInterceptor(headers.get().toMutableMap().toHeaders()))
            .build()
            .create(CeaevcService::class.java)
            .sendOptin(sendOptinData)
    }
}
