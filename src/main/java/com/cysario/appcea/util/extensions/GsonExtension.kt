package com.cysario.appcea.util.extensions

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.util.Log

/**
 * Parse string json para objeto genérico, em caso de erro retorna null.
 * O tipo genérico deve ser de uma classe modelo, se classe List funcionará.
 * Exemplo de uso:
 * val jsonString: String = """[{"name": "teste"}, {"name": "teste2"}]"""
 * val obj: List<CEADTO> = gson.fromJsonOrNull(jsonString)
 */
inline fun <reified T> Gson.fromJsonOrNull(jsonString: String?): T? {
    // Null input gives null without logging.
    if (jsonString == null) return null
    return try {
        // The anonymous TypeToken keeps the full generic type, such as List<X>, for Gson.
        fromJson(jsonString, object : TypeToken<T>() {}.type)
    } catch (e: JsonParseException) {
        Log.e("GsonExtension", "Error parsing json: $jsonString", e)
        null
    } catch (e: IllegalStateException) {
        Log.e("GsonExtension", "Error parsing json: $jsonString", e)
        null
    }
}
