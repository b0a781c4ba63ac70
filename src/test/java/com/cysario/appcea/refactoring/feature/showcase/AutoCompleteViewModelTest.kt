package com.cysario.appcea.refactoring.feature.showcase

import android.database.MatrixCursor
import android.os.Looper
import br.com.pelnenia.core.remoteConfig.model.FeatureSearch
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.AutoCompleteViewModel
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.api.AutoCompleteRepository
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.api.AutoCompleteService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** No suggestions for a term leave none shown, and the next search still runs (the suggestions: ShowcaseJobsTest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class AutoCompleteViewModelTest {

    // As ShowcaseModule builds it: AppApi's Moshi converter on https://store.example/, the key from remote config.
    private val viewModel = AutoCompleteViewModel(
        AutoCompleteRepository(
            Retrofit.Builder().baseUrl("https://store.example/")
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .build().create(AutoCompleteService::class.java),
            FeatureSearch(true, FeatureSearch.Settings("key"))
        )
    )

    private fun searchAndWait(query: String, millis: Long = 10_000): MatrixCursor? {
        viewModel.search(query)
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.cursor.value?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun noSuggestionsLeaveNoCursorAndTheNextSearchStillRuns() {
        // An empty term list is an Error; the view model must not stay "running" after it.
        assertNull(searchAndWait("zzzz", 3_000))
        assertEquals(2, searchAndWait("blusa")!!.count)
    }
}
