/*
 * Adapts a Kotlin function into a lifecycle Observer that forwards each value to the function. Its
 * equality and hash follow the wrapped function, so two adapters around the same function compare
 * equal.
 */
package com.cysario.appcea.ui.activity.pdp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PdpObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun onChanged(value: T) = function(value)

}
