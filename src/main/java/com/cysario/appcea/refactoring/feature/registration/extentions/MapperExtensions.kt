/*
 * Converts registration and profile models into UserData, UserViewModel and LoginData by copying
 * fields one by one into newly created objects. Nullable opt-in flags become false, and a full
 * name is built from first and last name; fields a source lacks are left at the target's defaults.
 */
package com.cysario.appcea.refactoring.feature.registration.extentions

import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.refactoring.feature.registration.data.model.LoginData
import com.cysario.appcea.refactoring.feature.registration.data.model.LoginResponse
import com.cysario.appcea.refactoring.feature.registration.data.model.NewPasswordData
import com.cysario.appcea.refactoring.feature.registration.data.model.ProfileDataResponse
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationUserData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData

import java.util.Date

/**
 * Copies birthDate and documentCrypto as they are; unlike the view model mappers below, it keeps
 * documentCrypto and builds no fullName.
 */
fun ProfileDataResponse.toUserData(): UserData {
  val data = UserData()
  data.email = this.email
  data.password = this.password
  data.firstName = this.firstName
  data.lastName = this.lastName
  data.document = this.document
  data.phone = this.phone
  data.gender = this.gender
  data.birthDate = this.birthDate
  data.locale = this.locale
  data.picture = this.picture
  data.agreesToReceiveEmails = this.agreesToReceiveEmails
  data.authorizer = this.authorizer
  data.link = this.link
  data.documentCrypto = this.documentCrypto
  data.userToken = this.userToken
  // A null flag becomes false, so UserData built here holds no null opt-in.
  data.optInFidelidade = this.optInFidelidade ?: false
  data.optInFidelidadeEmail = this.optInFidelidadeEmail ?: false
  data.optInFidelidadeSms = this.optInFidelidadeSms ?: false
  return data
}

fun ProfileDataResponse.toUserViewModel(): UserViewModel{
  val model = UserViewModel()
  model.email = this.email
  model.password = this.password
  model.firstName = this.firstName
  model.lastName = this.lastName
  model.document = this.document
  model.phone = this.phone
  model.gender = this.gender
  // birthDate is wrapped in a java.util.Date here, while toUserData keeps the raw value.
  model.birthday = Date(this.birthDate)
  model.locale = this.locale
  model.picture = this.picture
  model.authorizer = this.authorizer
  model.link = this.link
  model.agreesToReceiveEmails = this.agreesToReceiveEmails
  model.userToken = this.userToken
  model.isOptInFidelidade = this.optInFidelidade ?: false
  model.isOptInFidelidadeEmail = this.optInFidelidadeEmail ?: false
  model.isOptInFidelidadeSms = this.optInFidelidadeSms ?: false
  // Joined with one space, so first name Ana and last name Lima give Ana Lima.
  model.fullName = this.firstName + " " + this.lastName
  return model
}

/**
 * Mirrors ProfileDataResponse.toUserViewModel field for field, so a UserData built by toUserData
 * maps to the same view model, since neither view model mapper copies documentCrypto.
 */
fun UserData.toUserViewModel(): UserViewModel {
  val model = UserViewModel()
  model.email = this.email
  model.password = this.password
  model.firstName = this.firstName
  model.lastName = this.lastName
  model.document = this.document
  model.phone = this.phone
  model.gender = this.gender
  model.birthday = Date(this.birthDate)
  model.locale = this.locale
  model.picture = this.picture
  model.authorizer = this.authorizer
  model.link = this.link
  model.agreesToReceiveEmails = this.agreesToReceiveEmails
  model.userToken = this.userToken
  model.isOptInFidelidade = this.optInFidelidade ?: false
  model.isOptInFidelidadeEmail = this.optInFidelidadeEmail ?: false
  model.isOptInFidelidadeSms = this.optInFidelidadeSms ?: false
  model.fullName = this.firstName + " " + this.lastName
  return model
}

/**
 * A null email or password becomes an empty string, so a null password gives LoginData(email, "").
 */
fun NewPasswordData.toLoginData() = LoginData(this.email ?: "", this.password ?: "")
fun RegistrationUserData.toLoginData() = LoginData(this.email ?: "", this.password ?: "")
/**
 * Sets no birthday and no opt-in flags, which keep whatever UserViewModel starts with.
 */
fun LoginResponse.toUserViewModel(): UserViewModel {
  val model = UserViewModel()
  model.firstName = this.firstName
  model.lastName = this.lastName
  model.document = this.document
  model.email = this.email
  model.phone = this.phone
  model.gender = this.gender
  model.password = this.password
  model.agreesToReceiveEmails = this.agreesToReceiveEmails
  model.locale = this.locale
  model.picture = this.picture
  model.authorizer = this.authorizer
  model.link = this.link
  model.userToken = this.userToken
  model.fullName = this.firstName + " " + this.lastName
  return model
}

/**
 * Maps cpf into document and the optInFidelity fields into the isOptInFidelidade flags, null as
 * false; birthday, locale, picture, token and fullName, among others, are not set.
 */
fun RegistrationUserData.toUserViewModel(): UserViewModel {
  val model = UserViewModel()
  model.firstName = this.firstName
  model.lastName = this.lastName
  model.document = this.cpf
  model.email = this.email
  model.phone = this.phone
  model.gender = this.gender
  model.password = this.password
  model.isOptInFidelidade = this.optInFidelity ?: false
  model.isOptInFidelidadeEmail = this.optInFidelityEmail ?: false
  model.isOptInFidelidadeSms = this.optInFidelitySms ?: false
  model.agreesToReceiveEmails = this.agreesToReceiveEmails

  return model
}
