package com.cysario.appcea.refactoring.feature.showcase

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.MainActivityNewTest.Companion.mainAfterFirstRun
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew
import com.cysario.appcea.refactoring.feature.showcase.list.adapter.ShowcaseListAdapter
import com.cysario.appcea.refactoring.feature.showcase.refine.RefineActivity
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

/** Search with suggestions from the main screen, the product list with its sort sheet and refine filters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class ShowcaseJobsTest {

    /**
     * JUnit runs this after every test, passed or failed, so a failing test can't leave the flag
     * on for the next one.
     */
    @After
    fun forgetRemoteConfig() {
        // The next test's app starts without these values, as a new process (TestCeAApplication drops the fetched ones).
        System.clearProperty("remoteconfig.values")
    }

    /** The main screen after a fetch of remote config `search` enabled (the new search screen and suggestions). */
    private fun mainWithNewSearch(): MainActivityNew {
        // The file is deleted when the JVM exits, and the property holds only its path.
        val values = File.createTempFile("remote-config", ".properties").apply { deleteOnExit() }
        // One properties entry whose value is JSON: enable set to true, and the apiKey read by the
        // search feature.
        values.writeText("search={\"enable\":true,\"settings\":{\"apiKey\":\"standin-key\"}}\n")
        // Set before updateConfig below, so the update can find the file.
        System.setProperty("remoteconfig.values", values.path)
        // Must run before mainAfterFirstRun, so the main screen is built with search already
        // enabled.
        GlobalContext.get().get<FirebaseRemoteConfigProvider>().updateConfig {}
        return mainAfterFirstRun()
    }

    /**
     * The server is started here because this path opens the showcase without going through the
     * main screen.
     */
    private fun productList(query: String): ShowcaseActivityNew {
        StandInServer.start()
        val intent = ShowcaseActivityNew.newInstance(RuntimeEnvironment.getApplication(), query, DataOrigin.SEARCH, query)
        return Robolectric.buildActivity(ShowcaseActivityNew::class.java, intent).setup().get()
    }

    /** The products the list holds (the grid lays out only those on screen). */
    private fun names(showcase: ShowcaseActivityNew) =
        ((showcase.findViewById<RecyclerView>(R.id.rv_showcase).adapter as ConcatAdapter).adapters[0] as ShowcaseListAdapter)
            .snapshot().items.map { it.name }

    /**
     * Compared with the products_total string formatted with the expected count, for example 2
     * gives that string with 2 filled in.
     */
    private fun quantityText(showcase: ShowcaseActivityNew) =
        showcase.findViewById<TextView>(R.id.txt_showcase_quantity_found).text.toString()

    @Test
    fun typingInTheSearchFieldShowsSuggestions() {
        val search = mainWithNewSearch().searchView!!
        // Expands the search view, as a tap on its icon would, before text is set.
        search.isIconified = false
        // false only types the text without submitting, so the activity stays on the main screen
        // and just the suggestions load.
        search.setQuery("blusa", false)
        // `?: 0` covers the time before the suggestions adapter is set.
        waitUntil { (search.suggestionsAdapter?.count ?: 0) > 0 }

        val suggestions = search.suggestionsAdapter.cursor
        assertEquals(2, suggestions.count)
        suggestions.moveToFirst()
        // The suggestion text sits in the cursor's "message" column, and the first row is the
        // first of the two suggestions.
        assertEquals("Blusa Manga Curta Listrada", suggestions.getString(suggestions.getColumnIndex("message")))
    }

    @Test
    fun tappingASuggestionFillsTheFieldWithThatSuggestion() {
        val search = mainWithNewSearch().searchView!!
        search.isIconified = false
        search.setQuery("blusa", false)
        waitUntil { (search.suggestionsAdapter?.count ?: 0) > 0 }

        // a tap on the first of the two suggestions, as the suggestion list reports it
        search.findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text)
            .onItemClickListener.onItemClick(null, null, 0, 0)
        // The query now holds the suggestion's full text instead of the typed "blusa".
        assertEquals("Blusa Manga Curta Listrada", search.query.toString())
    }

    @Test
    fun submittedSearchListsTheServersProducts() {
        val main = mainWithNewSearch()
        // true submits the query. Robolectric only records the resulting start, so its intent is
        // used to build the showcase.
        main.searchView!!.setQuery("blusa", true)
        val showcase = Robolectric.buildActivity(ShowcaseActivityNew::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // The list loads asynchronously through paging, so names is polled until both products
        // arrive.
        waitUntil { names(showcase).size == 2 }
        assertEquals(listOf("Blusa Manga Curta Listrada", "Blusa Regata Viscose"), names(showcase))
        // names holds what the adapter has. This check uses the texts on screen, and the dump is
        // given as the failure message.
        assertTrue(texts(showcase).toString(), texts(showcase).contains("Blusa Manga Curta Listrada"))
        assertEquals(showcase.getString(R.string.products_total, 2), quantityText(showcase))

        // a search with no result: the showcase's empty state in place of the list
        main.searchView!!.setQuery("sapatilha", true)
        // The earlier start was already taken by nextStartedActivity, so this returns the second
        // search's intent.
        val none = Robolectric.buildActivity(ShowcaseActivityNew::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { texts(none).contains(none.getString(R.string.showcase_empty_title)) }
    }

    @Test
    fun sortSheetReordersTheList() {
        val showcase = productList("blusa")
        waitUntil { names(showcase).size == 2 }

        showcase.findViewById<View>(R.id.btn_showcase_order).performClick()
        waitUntil { showcase.supportFragmentManager.findFragmentByTag("order_sheet_tag") != null }
        // The sheet is a DialogFragment, so its options live in the dialog's window, not in the
        // activity's views.
        val sheet = showcase.supportFragmentManager.findFragmentByTag("order_sheet_tag") as DialogFragment
        val options = sheet.dialog!!.findViewById<RecyclerView>(R.id.rcShowcaseOrderBy)
        // The first option is checked by its label before it is tapped.
        assertEquals("Menor preço", (options.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text)
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitUntil { names(showcase).firstOrNull() == "Blusa Regata Viscose" } // 29,99 before 39,99
        // After a choice, the sort button shows the chosen option's label.
        assertEquals("Menor preço", showcase.findViewById<TextView>(R.id.btn_showcase_order).text)
    }

    @Test
    fun refineFiltersNarrowTheList() {
        val showcase = productList("")
        waitUntil { names(showcase).size == 8 }

        showcase.findViewById<View>(R.id.btn_showcase_filter).performClick()
        // Captures the intent and its request code, so the refine result can be handed back later.
        val toRefine = shadowOf(showcase).nextStartedActivityForResult
        val refine = Robolectric.buildActivity(RefineActivity::class.java, toRefine.intent).setup().get()
        val groups = refine.findViewById<RecyclerView>(R.id.aShowcaseRefine_rvFilters)
        // The filter groups' adapter is set asynchronously.
        waitUntil { groups.adapter != null }
        groups.scrollToPosition(1) // the first group, "Departamento", opens with its values
        waitUntil { viewWithText(refine.window.decorView, "feminino") != null }
        (viewWithText(refine.window.decorView, "feminino")!!.parent as View).performClick() // its first value
        refine.findViewById<View>(R.id.aShowcaseRefine_btRefine).performClick()
        // Finishing after the refine button means the result has been set, which the next step
        // reads.
        assertTrue(refine.isFinishing)

        // Hands the refine screen's result intent to the showcase, as onActivityResult would on a
        // device.
        shadowOf(showcase).receiveResult(toRefine.intent, Activity.RESULT_OK, shadowOf(refine).resultIntent)
        waitUntil { names(showcase).size == 4 }
        // Four of the eight products are in the chosen department, in the server's order.
        assertEquals(listOf("Blusa Manga Curta Listrada", "Blusa Regata Viscose", "Vestido Midi Floral", "Calça Jeans Reta"), names(showcase))
        assertEquals(showcase.getString(R.string.products_total, 4), quantityText(showcase))
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text matches exactly, or
     * null when none does.
     */
    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }
}
