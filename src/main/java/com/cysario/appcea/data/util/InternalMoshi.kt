/*
 * Abstraction for obtaining a Moshi instance, letting each implementation supply its own
 * configuration.
 */
package com.cysario.appcea.data.util

import com.squareup.moshi.Moshi

interface InternalMoshi {
    fun getMoshi(): Moshi
}
