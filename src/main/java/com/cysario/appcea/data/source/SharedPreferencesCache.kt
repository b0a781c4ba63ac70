/*
 * Stores values in one private SharedPreferences file as JSON made by Moshi, and reads them back
 * by parsing with an adapter for the type the caller passes. Every write goes through
 * shouldToDoAction, which either throws or applies the edit asynchronously with apply(), so a read
 * right after a write sees the in-memory value before it reaches disk.
 */
package com.cysario.appcea.data.source

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.cysario.appcea.data.model.DataException
import com.cysario.appcea.data.util.InternalMoshi
import com.cysario.domain.storage.Cache
import java.lang.reflect.Type

class SharedPreferencesCache(
    context: Context,
    moshi: InternalMoshi
) : Cache {
    private val name = "CEA_APP_PREFERENCES"
    private val mode = Context.MODE_PRIVATE
    private val moshi = moshi.getMoshi()
    private val sharedPreferences = context.getSharedPreferences(name, mode)
    private val minSdkVersion = Build.VERSION_CODES.KITKAT

    /**
     * Writes only on KitKat or newer; below that nothing is written and a DataException carrying
     * the minimum version is thrown.
     */
    private fun shouldToDoAction(action: () -> SharedPreferences.Editor) {
        if (Build.VERSION.SDK_INT < minSdkVersion) throw DataException.MinSDKSharedPreferencesException(
            minSdkVersion
        )
        else action().apply()
    }

    @SuppressLint("CommitPrefEdits")
    override fun clear() = shouldToDoAction { sharedPreferences.edit().clear() }

    /**
     * A missing key and JSON that parses to null both end in Cache.NotFoundException, so this
     * never returns null to the caller.
     */
    override fun <T> get(key: String, type: Type): T =
        sharedPreferences.getString(key, null)?.let { json ->
            moshi.adapter<T>(type)
                .fromJson(json) ?: throw Cache.NotFoundException()
        } ?: throw Cache.NotFoundException()

    @SuppressLint("CommitPrefEdits")
    override fun set(key: String, value: Any?) {
        if (value != null) {
            // The adapter for Any serializes by the value's runtime type, so get must be given a
            // matching type to read it back.
            val adapter = moshi.adapter(Any::class.java)
            shouldToDoAction { sharedPreferences.edit().putString(key, adapter.toJson(value)) }
        } else {
            // A null value removes the key instead of storing JSON null, so a later get throws
            // NotFoundException.
            shouldToDoAction { sharedPreferences.edit().remove(key) }
        }
    }
}
