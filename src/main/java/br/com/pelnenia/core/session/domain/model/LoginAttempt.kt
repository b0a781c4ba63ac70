/*
 * Tracks how many login attempts one email has made, with a timestamp, and implements
 * Serializable.
 */
package br.com.pelnenia.core.session.domain.model

import br.com.pelnenia.core.util.DateUtil
import java.io.Serializable

data class LoginAttempt(
    val email: String,
    val attempts: Int,
    val timestamp: Long
) : Serializable {

    companion object {
        private const val ATTEMPT_NONE = 0

        /**
         * Starts a new record at zero attempts, stamped with the current time from DateUtil.
         */
        fun create(
            email: String
        ): LoginAttempt =
            LoginAttempt(
                email = email,
                attempts = ATTEMPT_NONE,
                timestamp = DateUtil.getNowTimeInMillis()
            )
    }
}
