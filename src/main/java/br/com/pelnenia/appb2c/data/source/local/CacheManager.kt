/*
 * Serializes a value to JSON with Gson and stores it in Hawk, keyed by the reified type's
 * qualified name or by a caller-given prefix.
 */
package br.com.pelnenia.appb2c.data.source.local

import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

inline fun <reified T> cache(data: T) {
    Hawk.put(T::class.qualifiedName, Gson().toJson(data))
}

fun <T> cache(data: T, prefix: String) {
    Hawk.put(prefix, Gson().toJson(data))
}
