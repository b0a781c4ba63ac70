/*
 * Resumable state record for a suspending resolvePublishedApp call on MiniAppResolver. It keeps
 * its step in state along with saved values. On resume it stores the result and re-enters that
 * method with itself. The file-level suppression lets it subclass the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridge2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import tech.pritafen.eitri.android.models.OpenEitriAppIntent

class OpenAppContinuation2(
    private val processor: MiniAppResolver,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var key: String? = null
    var state: Int = 0
    var intent: OpenEitriAppIntent? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the suspending call reuses it
        this.state = this.state or Int.MIN_VALUE
        return processor.resolvePublishedApp(null, this)
    }
}
