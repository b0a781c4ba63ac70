package tech.pritafen.eitri.android

/** Defines the eventBus contract used by Eitri apps and the host layer. */
class EventBus(notifyCurrentEitriApp: (String, Any?) -> Unit) {
    val DEFAULT_PUBLIC_CHANNEL = "user-"
    private val notifyFn: (String, Any?) -> Unit = notifyCurrentEitriApp

    fun publish(channel: String, data: Any?) {
        // Every channel gets the "user-" prefix, so publishing to "cart" notifies "user-cart".
        val _channel = DEFAULT_PUBLIC_CHANNEL + channel
        notifyFn(_channel, data)
    }
}
