/*
 * Returns one query parameter's value from a Uri, but only when the Uri's host equals host. A null
 * Uri, another host, no query or a missing parameter all give null.
 */
package com.cysario.appcea.util.extensions

import android.net.Uri

import ela.cea.app.common.util.extension.encode

@Deprecated(message = "Usar getQueryParameter da Uri", replaceWith = ReplaceWith(expression = "getQueryParameter"))
fun Uri?.getQueryValue(host: String, query: String, delimiter: String = "&"): String? {
    if (this == null) return null
    return if (this.host == host) {
        this.query?.run {
            val parameter = query.run { "$this=" }
            // "query=" must appear; a query holding only that parameter has no delimiter.
            return this.encode().takeIf { it.contains(parameter) }?.let {
                try {
                    // Splits the query on delimiter and takes the first piece starting with
                    // "query=". For example, piece "b=2" yields "2". If no piece matches, first
                    // throws and the catch turns that into null.
                    it.encode().split(delimiter).first { it.startsWith(parameter) }.substringAfter(parameter)
                } catch (e: Exception) {
                    null
                }
            }
        }
    } else {
        null
    }
}
