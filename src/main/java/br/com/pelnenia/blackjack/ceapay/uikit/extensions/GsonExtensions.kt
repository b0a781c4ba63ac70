/*
 * Parses JSON text, passed as key, with a new Gson and keeps the generic type through a reified
 * TypeToken. getListOf returns an empty list on failure, while getObject throws.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> getListOf(key: String): List<T> =
    object : TypeToken<List<T>>() {}.type.let {
        try {
            Gson().fromJson<List<T>>(key, it)
        } catch (e: Exception) {
            emptyList()
        }
    }

inline fun <reified T> getObject(key: String): T =
    Gson().fromJson(key, object : TypeToken<T>() {}.type)
