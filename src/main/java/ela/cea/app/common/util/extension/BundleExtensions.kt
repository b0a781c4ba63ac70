/*
 * Typed Bundle reads with fallbacks, runtime-typed writes and map conversion; every cast helper
 * goes through safeCast, so a missing key or a value of the wrong type yields the default.
 */
package ela.cea.app.common.util.extension

import android.os.Bundle
import android.os.Parcelable
import java.util.ArrayList
import java.util.HashMap

/**
 * A key holding null also yields defaultValue, because safeCast replaces the null.
 */
inline fun <reified T> Bundle.castObject(key: String, defaultValue: T): T =
    if (containsKey(key)) get(key).safeCast(defaultValue) else defaultValue

inline fun <reified T : Parcelable> Bundle.castParcelable(key: String, defaultValue: T): T =
    if (containsKey(key)) getParcelable<Parcelable>(key).safeCast(defaultValue) else defaultValue

inline fun <reified T> Bundle.castSerializable(key: String, defaultValue: T): T =
    if (containsKey(key)) getSerializable(key).safeCast(defaultValue) else defaultValue

fun Bundle.putAny(key: String, value: Any?) {
    // Null values are skipped, so no key is added.
    if (value == null) return

    // Values of types not listed here, and arrays whose element type is not String, are dropped
    // without error.
    when (value) {
        is Double -> putDouble(key, value)
        is Long -> putLong(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Bundle -> putBundle(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Array<*> -> if (value.isArrayOf<String>()) putStringArray(key, value as Array<out String>)
        is ArrayList<*> -> putParcelableArrayList(key, value as ArrayList<out Parcelable>)
    }
}

inline fun <reified T> Any?.safeCast(default: T): T = (this as? T) ?: default

fun Bundle.toMap(): Map<String, Any?> {
    val map: MutableMap<String, Any?> = HashMap()

    keySet().forEach {
        map[it] = get(it)
    }

    return map
}

inline fun <reified T> Any?.safeCast(): T? = this as? T
