/*
 * Bundle and Intent helpers that store enums by name and read them back. They also read
 * Parcelables through the typed API where it exists.
 */
package com.cysario.appcea.util.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.cysario.appcea.util.Log

/**
 * Builds a fresh Bundle from block, copies it into the Intent's extras and returns the same Intent
 * for chaining.
 */
fun <T : Intent>T.applyBundle(block : Bundle.() -> Unit): T{
    val bundle = Bundle().apply(block)
    putExtras(bundle)
    return this
}

/**
 * A null Bundle, a missing key or a name matching no constant of T gives null. The third case is
 * logged first.
 */
inline fun <reified T : Enum<T>> Bundle?.getEnumExtra(key: String): T? {
    return this?.getString(key)?.let {
        try {
            enumValueOf<T>(it)
        } catch (e: IllegalArgumentException) {
            Log.d("BundleExtension", null, e)
            null
        }
    }
}
/**
 * Same lookup, but every failing case returns default instead of null.
 */
inline fun <reified T : Enum<T>> Bundle?.getEnumExtra(key: String, default: T): T {
    this?.getString(key)?.let {
        val enum = try {
            enumValueOf<T>(it)
        } catch (e: IllegalArgumentException) {
            Log.d("BundleExtension", null, e)
            null
        }

        if (enum != null) {
            return enum
        }
    }
    return default
}

/**
 * Stores only the constant's name, which getEnumExtra turns back into the constant.
 */
fun Bundle.putEnum(key: String, enumExtra: Enum<*>) {
    putString(key, enumExtra.name)
}

/**
 * From API 33 the typed getter is used. Older versions cast the untyped result, so a value of
 * another type gives null.
 */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key) as? T
    }
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key) as? T
    }
}
