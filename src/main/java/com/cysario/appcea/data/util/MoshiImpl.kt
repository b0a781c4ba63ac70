/*
 * Builds a new Moshi with only default adapters on every getMoshi call.
 */
package com.cysario.appcea.data.util

import com.squareup.moshi.Moshi

class MoshiImpl : InternalMoshi {
    override fun getMoshi(): Moshi = Moshi.Builder().build()
}
