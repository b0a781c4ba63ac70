/*
 * Holds one key and value pair, both non-null strings.
 */
package app.deeplink

data class UrlParams(val key: String, val value: String)
