/*
 * Observes LiveData for a lifecycle owner and passes only non-null values to the callback.
 */
package com.cysario.appcea.restruct.util.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeSmart(owner: LifecycleOwner, observer: (T) -> Unit){
    this.observe(owner, Observer<T> {
        // Null emissions are dropped, so the callback never receives null.
        it?.let(observer)
    })
}
