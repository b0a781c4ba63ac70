/*
 * Declares an exception type that carries no message, cause or fields.
 */
package com.cysario.appcea.data.authV2.security.accessToken.exception

class InvalidGuidFormatException : Exception()
