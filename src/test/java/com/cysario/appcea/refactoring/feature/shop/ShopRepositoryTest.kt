package com.cysario.appcea.refactoring.feature.shop

import br.com.pelnenia.appb2c.data.repository.model.Error
import com.cysario.appcea.refactoring.feature.shop.api.ShopRepository
import com.cysario.appcea.refactoring.feature.shop.api.ShopService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A department the server doesn't know is an error with its status code (the menu itself: ShopListFragmentTest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's start (TestCeAApplication) runs the stand-in server
class ShopRepositoryTest {

    // As AppApi.getApiService("https://store.example/") builds it, without its Koin-held client.
    private val repository = ShopRepository(
        Retrofit.Builder().baseUrl("https://store.example/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build().create(ShopService::class.java)
    )

    @Test
    fun unknownDepartmentIsAnErrorWithTheStatusCode() = runBlocking {
        val result = repository.getSubcategories("no-such-department")
        assertEquals("404", (result as Error).exception?.message)
    }
}
