package app.bridge2

/**
 * Fetches a value for the cache when it has none (or a stale one).
 */
typealias FetchCallback = suspend () -> String?
