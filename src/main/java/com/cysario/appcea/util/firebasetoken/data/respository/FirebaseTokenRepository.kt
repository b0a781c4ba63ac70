/*
 * Contract for sending a token, where true means the server accepted it.
 */
package com.cysario.appcea.util.firebasetoken.data.respository

interface FirebaseTokenRepository {
    suspend fun sendFirebaseToken(email: String, token: String): Boolean
}
