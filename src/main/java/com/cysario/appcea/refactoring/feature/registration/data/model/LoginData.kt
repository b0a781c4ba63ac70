/*
 * Pairs a mutable email and password, both non-null, with value-based equality.
 */
package com.cysario.appcea.refactoring.feature.registration.data.model

data class LoginData(
    var email: String,
    var password: String
)
