/*
 * Serves string values from a disk-backed cache and refreshes them through a caller-supplied fetch
 * callback. getOrFetch waits for a fetch only when the key is absent. When an entry exists, it
 * returns the stored value at once; if the entry is older than ttl or a forced refresh is due, it
 * also starts a background fetchAndCache whose result serves later calls. The keys set is shared
 * across calls and decides which keys still get their one forced refresh.
 */
package app.bridge2

import android.content.Context
import com.github.kittinunf.fuse.android.config
import com.github.kittinunf.fuse.core.CacheBuilder
import com.github.kittinunf.fuse.core.StringDataConvertible
import com.github.kittinunf.fuse.core.build
import com.github.kittinunf.fuse.core.put
import com.github.kittinunf.fuse.core.scenario.ExpirableCache
import com.github.kittinunf.fuse.core.scenario.get
import com.github.kittinunf.result.Result
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FuseCacheStore (
    context: Context,
    private val forceExpire: Boolean,
    private val ttl: Duration
) {

    /**
     * A key enters this set on its first synchronous fetch or its first cached read, so
     * forceExpire triggers at most once per key for each instance.
     */
    private val keys: HashSet<String> = hashSetOf()

    private val cache = ExpirableCache(
        ExpirableCache(
            CacheBuilder.config(
                context,
                name = "eitriCache",
                convertible = StringDataConvertible(),
                construct = MemoryCacheConfigurator.DEFAULT
            ).build()
        )
    )

    /**
     * To get a data.
     */
    suspend fun getOrFetch(
        key: String,
        callback: FetchCallback?,
    ): String? {
        // Miss path, where the caller waits for the callback. With a null callback nothing can be
        // fetched, so the lookup below runs instead.
        if (cache.hasKey(key).not() && callback != null) {
            println(">>> no cache found for key = $key")
            println(">>> fetching sync...")
            val result = this.fetchAndCache(key, callback)
            keys.add(key)
            return result
        }

        return when (val result = this.cache.get(key, ttl, true)) {
            is Result.Success -> {

                val timestampMs = cache.getTimestamp(key)?.toLong()
                // With a ttl of 10 minutes and an entry written 12 minutes ago, 12 > 10 gives
                // true. A missing timestamp gives null, which counts as not expired.
                val isExpired = timestampMs?.let {
                    (System.currentTimeMillis() - it)
                        .toDuration(DurationUnit.MILLISECONDS) > this.ttl
                }

                println(">>> isExpired = $isExpired")

                // Force expire only on the first usage of each key.
                val shouldForceExpire = forceExpire && keys.add(key)

                println(">>> force expiring = $shouldForceExpire")

                if (isExpired == true || shouldForceExpire) {
                    println(">>> expired cache...")
                    if (callback != null) {
                        // The refresh runs in a new coroutine on the main dispatcher and its
                        // errors are only printed, so this call still returns the old value below.
                        CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.Main) {
                                println(">>> fetching async...")
                                try {
                                    fetchAndCache(key, callback)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                return result.value
            }

            is Result.Failure -> {
                println(">>> fuseCache error result: ${result.error.message}")
                null
            }

        }
    }

    /**
     * Fetch and cache function.
     */
    private suspend fun fetchAndCache(
        key: String,
        function: FetchCallback,
    ): String? {
        val value = function()
        // A null result is not stored, so the key stays uncached and the next call fetches again.
        if (value != null) {
            cache.put(key, value)
        }
        return value
    }

}
