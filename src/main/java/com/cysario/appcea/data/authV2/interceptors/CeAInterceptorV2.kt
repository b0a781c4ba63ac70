/*
 * Marker interface over OkHttp's Interceptor, adding no members.
 */
package com.cysario.appcea.data.authV2.interceptors

import okhttp3.Interceptor

interface CeAInterceptorV2 : Interceptor {

}
