// Stand-in for the Fuse cache library (com.github.kittinunf.fuse, not served by the registry):
// the members the mini-app platform's FuseCacheStore calls, over an in-memory store of strings
// with the time each entry was written.
package com.github.kittinunf.fuse.core

import android.content.Context

/** Turns cached strings into bytes and back. */
class StringDataConvertible {
    fun convertToData(value: String): ByteArray = value.toByteArray()
    fun convertFromData(bytes: ByteArray): String = String(bytes)
}

/** Where entries live in memory. */
class MemCache {
    val entries = HashMap<String, Pair<ByteArray, Long>>()
}

/** How a cache is built: its name, converter and memory store. */
class Config(val context: Context, val name: String, val convertible: StringDataConvertible) {
    var memCache: MemCache = MemCache()
}

/** Builds caches (see fuse.android's config). */
class CacheBuilder {
    companion object
}

/** A cache of strings keyed by string, with each entry's write time. */
open class Cache(private val config: Config?) {
    private val store: MemCache get() = config!!.memCache

    open fun hasKey(key: String): Boolean = store.entries.containsKey(key)

    open fun getTimestamp(key: String): Long? = store.entries[key]?.second

    open fun read(key: String): String? = store.entries[key]?.let { config!!.convertible.convertFromData(it.first) }

    open fun write(key: String, value: String) {
        store.entries[key] = config!!.convertible.convertToData(value) to System.currentTimeMillis()
    }
}

fun Config.build(): Cache = Cache(this)

fun Cache.put(key: String, value: String) = write(key, value)
