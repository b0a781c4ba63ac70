/*
 * Holds a session key and message plus two nullable optin flags, and flagNewsRecognition defaults
 * to false.
 */
package com.cysario.appcea.domian.model.gamification

data class SessionResponse(
    val sessionKey: String,
    val optinOK: Boolean? = null,
    val optinRequested: Boolean? = null,
    val msg: String,
    val flagNewsRecognition: Boolean = false
)
