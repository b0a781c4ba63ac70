/*
 * Groups an email, a password and an access key as mutable, non-null strings.
 */
package com.cysario.appcea.refactoring.feature.registration.data.model

data class NewPasswordData(
    var email: String,
    var password: String,
    var accessKey: String
)
