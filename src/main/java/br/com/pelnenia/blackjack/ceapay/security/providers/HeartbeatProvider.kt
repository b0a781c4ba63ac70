/*
 * Wraps the Heartbeat SDK: it starts the SDK for an environment string and sends a login event
 * tagged with a session id. Session and sync ids are persisted through UserDataProvider. Each
 * login event regenerates both ids before sending. SDK exceptions are caught and printed rather
 * than thrown.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers

import android.content.Context
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.calretec.heartbeat.Event
import br.com.calretec.heartbeat.Heartbeat
import java.util.UUID

class HeartbeatProvider constructor(
    private val context: Context,
    private val userDataProvider: UserDataProvider
) {
    companion object {
        const val HEARTBEAT_SESSION_ID = "SESSION_ID"
        const val HEARTBEAT_USER_PARAM1 = "USER_PARAM1"

        const val HEARTBEAT_PRD_ACRONYM = "cap"
        const val HEARTBEAT_HMG_ACRONYM = "cap-hmg"

        private const val DEV = "dev"
        private const val HML = "hml"
        private const val PRD = "prd"
    }

    /**
     * If the SDK cannot supply a sync id, an empty string is stored, replacing any earlier value.
     */
    private fun generateNewSyncId() {
        val syncId = try {
            Heartbeat.getSyncID(context)
        } catch (e: Exception) {
            String.EMPTY
        }
        this.syncId = syncId
    }

    private fun generateNewSessionId() {
        // A random UUID string, 36 characters including hyphens.
        sessionId = UUID.randomUUID().toString()
    }

    private fun generateNewIds() {
        generateNewSyncId()
        generateNewSessionId()
    }

    /**
     * Reads turn a missing stored value into an empty string, so callers never get null.
     */
    var sessionId: String
        get() = userDataProvider.heartbeatSessionId ?: ""
        set(value) {
            userDataProvider.heartbeatSessionId = value
        }

    var syncId: String
        get() = userDataProvider.heartbeatSyncId ?: ""
        set(value) {
            userDataProvider.heartbeatSyncId = value
        }

    fun sendLoginEvent(param1: String) {
        // Runs before the event is built so HEARTBEAT_SESSION_ID carries the newly generated id.
        generateNewIds()
        try {
            Event(context).apply {
                addParameter(HEARTBEAT_USER_PARAM1, param1)
                addParameter(HEARTBEAT_SESSION_ID, sessionId)
                sendEvent()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The environment string is passed to Heartbeat.start unchanged.
     */
    fun startHeartbeatSDK(topazEnvironment: String) {
        try {
            Heartbeat.start(context, topazEnvironment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
