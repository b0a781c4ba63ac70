/*
 * When the awaited work completes, invokeSuspend stores its outcome in result and calls
 * resolveWorkspaceApp again with this object. That method then continues from label, reading
 * resolver, intent and gson kept here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridge2

import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import tech.pritafen.eitri.android.models.OpenEitriAppIntent

// Suspension state of MiniAppResolver.resolveWorkspaceApp.
class ResumeContinuation(@JvmField val owner: MiniAppResolver, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var resolver: MiniAppResolver? = null

    @JvmField
    var intent: OpenEitriAppIntent? = null

    @JvmField
    var gson: Gson? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this frame as a resumption, so resolveWorkspaceApp can tell
        // re-entry from a fresh call.
        this.label = this.label or Integer.MIN_VALUE
        return owner.resolveWorkspaceApp(null, this)
    }
}
