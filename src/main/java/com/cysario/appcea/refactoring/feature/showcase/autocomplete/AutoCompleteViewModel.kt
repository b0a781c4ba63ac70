/*
 * Turns the repository's suggestion strings into a MatrixCursor with an _id and a label column,
 * published through LiveData. search runs one request at a time in viewModelScope, and clear
 * cancels that job and empties the cursor. Only a non-empty successful result replaces the cursor,
 * and errors are just logged.
 */
package com.cysario.appcea.refactoring.feature.showcase.autocomplete

import android.database.MatrixCursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Loading
import br.com.pelnenia.appb2c.data.repository.model.Success
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.api.AutoCompleteRepository
import com.cysario.appcea.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AutoCompleteViewModel(private val repository: AutoCompleteRepository) :
    ViewModel() {

    /**
     * While this is true, search drops new queries. handleResponse and clear reset it.
     */
    private var isRunning: Boolean = false
    private var job: Job? = null
    val from = arrayOf(LABEL)

    private val _cursor = MutableLiveData<MatrixCursor?>()
    val cursor: LiveData<MatrixCursor?> = _cursor

    private fun handleResponse(result: DataResult<List<String>>) {
        isRunning = false
        when (result) {
            is Success -> this.toTransform(result.data)
            is Error -> Log.e(TAG, result.message, result.exception)
            is Loading -> Unit
        }
    }

    private fun toTransform(list: List<String>) {
        // CursorAdapter requires a column named _id. Rows are numbered from 1, so ["a","b"]
        // becomes (1,"a") and (2,"b").
        val cursor = MatrixCursor(arrayOf(ID, LABEL))

        list.forEachIndexed { index, item ->
            cursor.newRow()
                .add(index + 1)
                .add(item)
        }

        // An empty list leaves the current value, which is null after the clear in search.
        if (list.isNotEmpty()) _cursor.value = cursor
    }

    /**
     * Reads the row the cursor is currently on, which onSuggestionClick sets first. Gives "" when
     * there is no cursor.
     */
    fun getSelectedQuery(): String =
        _cursor.value?.let { cursor ->
            cursor.getString(cursor.getColumnIndex(LABEL))
        } ?: ""

    fun clear() {
        job?.cancel()
        isRunning = false
        _cursor.value = null
    }

    fun search(query: String) {
        if (isRunning.not()) {
            // Cancels any old job and blanks the stale suggestions before the new request starts.
            clear()
            isRunning = true

            job = viewModelScope.launch {
                handleResponse(repository.getQuerySuggestions(query))
            }
        }
    }


    companion object {
        private const val TAG = "AutoCompleteViewModel"

        private const val ID = "_id"
        private const val LABEL = "message"
    }
}
