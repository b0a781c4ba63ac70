/*
 * Forwards each (name, value) pair it receives to the receiver's service bridge listener
 * notification.
 */
package app.bridge

import tech.pritafen.eitri.android.EitriMachine

class CacheFetchContinuation(private val receiver: EitriMachine) : (String, Any?) -> Unit {
    override fun invoke(name: String, value: Any?) {
        receiver.state.serviceBridge.notifyListener(name, value)
    }
}
