/*
 * Supplies a Fuse config callback that installs the default Android memory cache.
 */
package app.bridge2

import com.github.kittinunf.fuse.android.defaultAndroidMemoryCache
import com.github.kittinunf.fuse.core.Config

object MemoryCacheConfigurator {
	val DEFAULT: (Config) -> Unit = {
		it.memCache = defaultAndroidMemoryCache()
	}
}
