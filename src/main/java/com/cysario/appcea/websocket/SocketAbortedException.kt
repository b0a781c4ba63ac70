/*
 * Exception with no message that is reported when the connection is closing, as opposed to
 * failing.
 */
package com.cysario.appcea.websocket

class SocketAbortedException: Exception()
