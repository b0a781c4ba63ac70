package app.bridge

import app.bridge2.WebBridge

/**
 * Maps positional arguments to rawAnswerPromise: promise id, JSON payload and status flag.
 */
class RawAnswerPromiseRef(private val receiver: WebBridge) : (String, String, Boolean) -> Unit {
    override fun invoke(
        p1: String,
        p2: String,
        p3: Boolean,
    ) {
        receiver.settlePromise(p1, p2, p3)
    }
}
