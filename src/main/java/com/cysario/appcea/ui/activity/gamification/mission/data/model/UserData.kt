/*
 * Holds a user's profile, credentials, tokens and opt-in flags as one mutable, Java-serializable
 * record. Every field is nullable, but defaults to an empty string or false.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

/**
 * The generated equals and hashCode compare all nineteen properties, password and userToken
 * included, so two instances match only when every field matches.
 */
data class UserData(
    var email: String? = "",
    var password: String? = "",
    var firstName: String? = "",
    var lastName: String? = "",
    var document: String? = "",
    var phone: String? = "",
    var gender: String? = "",
    var birthDate: String? = "",
    var locale: String? = "",
    var picture: String? = "",
    var authorizer: String? = "",
    var link: String? = "",
    var agreesToReceiveEmails: Boolean? = false,
    var isTester: Boolean? = false,
    var userToken: String? = "",
    var documentCrypto: String? = "",
    var optInFidelidade: Boolean? = false,
    var optInFidelidadeEmail: Boolean? = false,
    var optInFidelidadeSms: Boolean? = false,
) : Serializable
