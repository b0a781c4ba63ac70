package com.cysario.appcea.websocket

/**
 * Represents messages that might be sent along the socket connection.
 *
 * - [Openned]: Represents the moment the connection has been established.
 * - [Message]: Represents a message received along the connection.
 * - [Error]: Represents a failure in the connection, or the connection being closed.
 *
 */
sealed class SocketUpdate {
    /**
     * A singleton, so all open events compare equal.
     */
    object Openned: SocketUpdate()
    data class Message(val message: String): SocketUpdate()
    data class Error(val exception: Throwable): SocketUpdate()
}
