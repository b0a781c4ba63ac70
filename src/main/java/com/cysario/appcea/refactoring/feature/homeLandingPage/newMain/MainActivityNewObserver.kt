/*
 * Wraps a plain function as a LiveData Observer, forwarding every emitted value to it unchanged,
 * and defines equality by the wrapped function.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class MainActivityNewObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }


    /**
     * Derived from the delegate so that it stays consistent with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()

    /**
     * Equal when the other object is also an Observer exposing a function delegate that equals
     * this one, so two wrappers of the same function compare equal.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && (functionDelegate == other.functionDelegate)
}
