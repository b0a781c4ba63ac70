/*
 * Declares a suspending call that sends an email and token pair and returns a flow of untyped
 * values.
 */
package com.cysario.appcea.util.firebasetoken.domain.usecase

import kotlinx.coroutines.flow.Flow

interface FirebaseTokenUseCase {
  suspend fun sendFirebaseToken(email : String , token : String) : Flow<Any>
}
