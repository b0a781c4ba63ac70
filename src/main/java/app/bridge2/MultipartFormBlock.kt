/*
 * Fills a multipart form from a Gson map, appending each entry as a text field in the map's
 * iteration order. An empty map adds no fields.
 */
package app.bridge2

import com.google.gson.internal.LinkedTreeMap
import io.ktor.client.request.forms.FormBuilder

internal class MultipartFormBlock(private val fields: LinkedTreeMap<*, *>) : (FormBuilder) -> Unit{
    override fun invoke(block: FormBuilder) {
        fields.forEach { (key, value) ->
            if (key is String && value is String) {
                block.append(key, value)
            } else {
                // Entries appended before a non-string key or value stay in the builder when this
                // throws.
                throw Exception("Eitri.MultipartFormDataError.onlyStringsAllowed")
            }
        }
    }
}
