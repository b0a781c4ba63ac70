/*
 * Compares hosts by exact string equality. OkHttp lowercases URL hosts, so the argument must be
 * lowercase to match.
 */
package com.cysario.appcea.data.authV2.interceptors

import okhttp3.Request

fun Request.isFromHost(host: String): Boolean {
    return host == url.host
}
