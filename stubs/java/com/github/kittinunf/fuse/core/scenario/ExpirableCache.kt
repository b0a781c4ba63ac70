// Stand-in for the Fuse cache library's expirable scenario: entries older than a duration count
// as expired; see core/Cache.kt.
package com.github.kittinunf.fuse.core.scenario

import com.github.kittinunf.fuse.core.Cache
import com.github.kittinunf.result.Result
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class ExpirableCache(val cache: Cache) : Cache(null) {
    override fun hasKey(key: String): Boolean = cache.hasKey(key)
    override fun getTimestamp(key: String): Long? = cache.getTimestamp(key)
    override fun read(key: String): String? = cache.read(key)
    override fun write(key: String, value: String) = cache.write(key, value)
}

/**
 * The entry under key: a Failure when there is none, or when it is older than duration and
 * useEntryEvenIfExpired is false.
 */
fun ExpirableCache.get(key: String, duration: Duration, useEntryEvenIfExpired: Boolean): Result<String, Exception> {
    val value = read(key) ?: return Result.Failure(NoSuchElementException("Fuse: no entry for $key"))
    val age = (System.currentTimeMillis() - (getTimestamp(key) ?: 0L)).milliseconds
    return if (age > duration && !useEntryEvenIfExpired) {
        Result.Failure(IllegalStateException("Fuse: entry for $key expired"))
    } else {
        Result.Success(value)
    }
}
