/*
 * Holds one user's registration fields as a mutable, serializable value that defaults to empty
 * strings, false opt-ins, "app" origins and a null store, except agreesToReceiveEmails, which
 * starts true.
 */
package com.cysario.appcea.refactoring.feature.registration.data.model

import java.io.Serializable

/**
 * Only birthDate and RegistrationOrigin are non-nullable; every other field accepts null.
 */
data class RegistrationUserData(
    var firstName: String? = "",
    var lastName: String? = "",
    var cpf: String? = "",
    var email: String? = "",
    var phone: String? = "",
    var gender: String? = "",
    var password: String? = "",
    var birthDate: String = "",
    var optInFidelity: Boolean? = false,
    var optInFidelityEmail: Boolean? = false,
    var optInFidelitySms: Boolean? = false,
    var agreesToReceiveEmails: Boolean? = true,
    var accessKey: String? = "",
    var RegistrationOriginFidelity: String? = "app",
    var RegistrationOrigin: String = "app",
    var store: Int? = null
): Serializable
