package com.cysario.appcea.refactoring.platform.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

/**
 * A Retrofit builder on the given base URL; the caller adds its call adapter, then the converters.
 */
fun retrofitBuilder(baseUrl: String): Retrofit.Builder = Retrofit.Builder().baseUrl(baseUrl)

/**
 * Plain strings first, then JSON through Moshi (generated adapters and Kotlin classes alike).
 */
fun Retrofit.Builder.addConverters(): Retrofit.Builder =
    addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
