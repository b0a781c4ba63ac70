/*
 * Lists tagged events by name. Some constants also carry two optional hash strings. simpleTrack
 * sends only the event name to an EventTrackerProvider and ignores the hashes. getEventFromName
 * maps a name back to its constant. The companion constants are shared property keys and values
 * for callers that build richer events.
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.events.enums

import br.com.pelnenia.blackjack.ceapay.core.providers.events.EventTrackerProvider

/**
 * Both hash values default to null. Only CHANGE_PASSWORD, CONTACT, AF_COMPLETE_REGISTRATION,
 * AF_LOGIN and USER_ACTIVATION set them.
 */
enum class TagEventEnum(
    val eventName: String, val oldCeaEventHash: String? = null, val ceaPayEventHash: String? = null
) {
    INITIATE_REGISTER("initiate_register"),
    REGISTER("register"),
    COMPLETE_REGISTER("complete_register"),
    LOGIN("login"),
    LOGOUT("logout"),
    CHANGE_PASSWORD("change_password", "3towpe", "k64shx"),
    PAYMENT("payment"),
    CONTACT("contact", "c2d7h6", "qz2c7g"),
    UNLOCK_CARD("unlock_card"),
    LOCK_CARD("lock_card"),
    INITIATE_REGISTRATION("initiate_registration"),
    AF_COMPLETE_REGISTRATION("af_complete_registration", "llgkh0", "7hieag"),
    AF_LOGIN("af_login", "nx0mmq", "1sj008"),
    USER_ACTIVATION("user_activation", "ayfzmx", "merh0q"),
    CARD_ACTIVATION("card_activation"),
    CARD_DEACTIVATION("card_deactivation"),
    DEVICE_NOT_SUPPORTED("device_not_supported"),
    CHOOSE_ANOTHER_PAYMENT_METHOD("escolher-outro-meio-de-pagamento"),
    TRY_AGAIN("tentar-novamente");

    /**
     * Sends the event with no properties, so callers who need values must build the event
     * themselves.
     */
    fun simpleTrack(eventTrackerProvider: EventTrackerProvider) {
        eventTrackerProvider.trackEvent(eventName)
    }

    companion object {
        const val PROPERTY_REGISTRATION_METHOD = "af_registration_method"
        const val PROPERTY_USER = "user"
        const val PROPERTY_NOT_USER = "not user"

        const val METHOD_EMAIL = "email"
        const val METHOD_BARCODE = "código de barras"

        const val USER_ID = "userId"
        const val PROPERTY_VALUE = "value"
        const val PROPERTY_METHOD = "method"
        const val PROPERTY_TYPE = "type"
        const val PROPERTY_STEP = "step"
        const val MANUFACTURER = "manufacturer"

        /**
         * This does a linear scan in declaration order and matches names exactly, with case
         * counting. For example, "af_login" returns AF_LOGIN, while "AF_LOGIN" or an unknown name
         * returns null.
         */
        fun getEventFromName(eventName: String): TagEventEnum? {
            return values().firstOrNull { it.eventName == eventName }
        }
    }
}
