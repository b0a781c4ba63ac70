/*
 * Registers one shared Retrofit instance from AppApi.getApiService() in Koin, exposed through
 * loadDataModules().
 */
package br.com.pelnenia.appb2c.data.repository.di

import br.com.pelnenia.appb2c.data.repository.AppApi
import org.koin.dsl.module
import retrofit2.Retrofit

private val dataModule = module {
    single<Retrofit> { AppApi.getApiService() }
}

fun loadDataModules() = arrayOf(dataModule)
