/*
 * Reports a finished sign-up with its method and sends it to every tracker in the list.
 */
package br.com.pelnenia.appb2c.analytics.event

import br.com.pelnenia.appb2c.analytics.Event
import br.com.pelnenia.appb2c.analytics.Tracker

data class CompleteRegistration (val method : String) : Event{

    companion object {
        /**
         * Ready-made value for the method field.
         */
        const val EMAIL_METHOD = "e-mail"
    }

    override fun send(trackers: List<Tracker>) {
        trackers.forEach {
            it.completeRegistration(this)
        }
    }
}
