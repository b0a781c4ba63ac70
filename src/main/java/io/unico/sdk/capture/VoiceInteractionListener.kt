package io.unico.sdk.capture

/** A listener the service registry stops. */
interface VoiceInteractionListener {
    fun stop()
}
