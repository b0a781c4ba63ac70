/*
 * Holds user profile fields, a link and a user token, each nullable.
 */
package com.cysario.appcea.refactoring.feature.registration.data.model

/**
 * Every property has a default, so a no-argument instance holds empty strings and false; null
 * appears only when passed explicitly.
 */
data class LoginResponse(
    val email: String? = "",
    val password: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val document: String? = "",
    val phone: String? = "",
    val gender: String? = "",
    val birthDate: String? = "",
    val locale: String? = "",
    val picture: String? = "",
    val authorizer: String? = "",
    val link: String? = "",
    val agreesToReceiveEmails: Boolean? = false,
    val userToken: String? = "",
)
