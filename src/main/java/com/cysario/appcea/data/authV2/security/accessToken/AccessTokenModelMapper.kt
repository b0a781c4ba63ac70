/*
 * Joins the token type, one space and the access token, e.g. "Bearer abc".
 */
package com.cysario.appcea.data.authV2.security.accessToken

fun AccessTokenResponse.generateTokenHeader(): String {
    return "$tokenType ${this.accessToken}"
}
