/*
 * Settles the web page promise with the given id, passing its data and success flag.
 */
package app.bridge

import app.bridge2.WebBridge

class RawAnswerPromiseRef(private val receiver: WebBridge) : (String, String, Boolean) -> Unit {
    override fun invoke(
        promiseId: String,
        data: String,
        success: Boolean,
    ) {
        receiver.settlePromise(promiseId, data, success)
    }
}
