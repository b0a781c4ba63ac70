/*
 * Connects a SearchView to the view model's suggestion cursor. init stores the view, observes the
 * cursor LiveData, builds a SimpleCursorAdapter for the rows and installs a click listener that
 * copies the chosen row into the query field. Typed text comes in through onQueryChanged, which
 * either asks the view model to search or clears the suggestions. Each new cursor is swapped into
 * the adapter. The observer is registered before the adapter exists, so a value delivered while
 * cursorAdapter is still null passes through the safe call without effect.
 */
package com.cysario.appcea.refactoring.feature.showcase.autocomplete

import android.content.Context
import androidx.appcompat.widget.SearchView
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.lifecycle.LifecycleOwner
import br.com.pelnenia.core.remoteConfig.model.FeatureSearch
import com.cysario.appcea.R
import org.koin.core.component.KoinComponent

/**
 * Queries must be longer than this: "ab" clears the suggestions, and "abc" starts a search.
 */
private const val MIN_LENGTH = 2

class AutoCompleteManagement(
    private val lifecycle: LifecycleOwner,
    private val context: Context,
    private val viewModel: AutoCompleteViewModel,
    featureSearch: FeatureSearch?
) : KoinComponent {
    private var searchView: SearchView? = null
    private var cursorAdapter: CursorAdapter? = null
    /**
     * This is nullable, so a missing feature or a null flag is treated as disabled by the == true
     * check in onQueryChanged.
     */
    private val searchEnable = featureSearch?.enable

    private fun setupAdapter() {
        // The adapter starts with no cursor and maps the view model's single label column onto the
        // one text view of each row.
        cursorAdapter = SimpleCursorAdapter(
            context,
            R.layout.item_auto_complete,
            null,
            viewModel.from,
            intArrayOf(R.id.textView_autoComplete),
            CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        )
        searchView?.suggestionsAdapter = cursorAdapter
    }

    private fun setupListener() {
        searchView?.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int) = false

            override fun onSuggestionClick(position: Int): Boolean {
                // Text comes from the cursor's current row, so the cursor is first moved to
                // position; submit=false only fills the field.
                cursorAdapter?.cursor?.moveToPosition(position)
                searchView?.setQuery(viewModel.getSelectedQuery(), false)
                return true
            }
        })
    }

    private fun setupObservable() {
        viewModel.cursor.observe(
            lifecycle,
            { cursor -> cursorAdapter?.swapCursor(cursor) }
        )
    }

    fun init(searchView: SearchView) {
        this.searchView = searchView
        setupObservable()
        setupAdapter()
        setupListener()
    }

    fun onQueryChanged(query: String) {
        // When search is disabled, queries are ignored and any existing cursor is left unchanged.
        if (searchEnable == true) {
            if (query.length > MIN_LENGTH) {
                viewModel.search(query)
            } else {
                viewModel.clear()
            }
        }
    }
}
