/*
 * Wraps one mutable, non-null email string, compared by value as a data class.
 */
package com.cysario.appcea.refactoring.feature.registration.data.model

data class AccessKeyBody (
    var email: String
)
