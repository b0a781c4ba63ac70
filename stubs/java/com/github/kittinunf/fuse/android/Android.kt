// Stand-in for the Fuse cache library's Android part: building a cache config from a Context; see
// core/Cache.kt.
package com.github.kittinunf.fuse.android

import android.content.Context
import com.github.kittinunf.fuse.core.CacheBuilder
import com.github.kittinunf.fuse.core.Config
import com.github.kittinunf.fuse.core.MemCache
import com.github.kittinunf.fuse.core.StringDataConvertible

fun CacheBuilder.Companion.config(
    context: Context,
    name: String,
    convertible: StringDataConvertible,
    construct: (Config) -> Unit
): Config = Config(context, name, convertible).also(construct)

fun defaultAndroidMemoryCache(): MemCache = MemCache()
