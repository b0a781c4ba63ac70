/*
 * Reads a stream into a UTF-8 string with a single read sized by available(), and returns an empty
 * string on IOException.
 */
package com.cysario.appcea.refactoring.platform.util

import java.io.IOException
import java.io.InputStream

class LocalJSONParser {
    companion object {

        fun inputStreamToString(inputStream: InputStream): String {
            return try {
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer, 0, size)
                String(buffer, Charsets.UTF_8)
            } catch (e: IOException) {
                ""
            }
        }
    }
}
