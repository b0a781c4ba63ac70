/*
 * Sends an email and token pair through the repository inside a cold flow that emits exactly one
 * Any() on every path, so collectors only learn that the attempt finished, never whether it
 * worked.
 */
package com.cysario.appcea.util.firebasetoken.domain.usecase

import com.cysario.appcea.util.firebasetoken.data.respository.FirebaseTokenRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FirebaseTokenUseCaseImpl(private val repository: FirebaseTokenRepository) :
    FirebaseTokenUseCase {
  override suspend fun sendFirebaseToken(email: String, token: String): Flow<Any> = flow {
    try {
      // Blank input skips the repository call entirely but still emits, so callers are not left
      // waiting.
      if (email.isBlank() || token.isBlank()) {
        this.emit(Any())
        return@flow
      }
      repository.sendFirebaseToken(email, token)
      this.emit(Any())
    } catch (throwable: Throwable) {
      this.emit(Any())
    }
  }
}
