/*
 * Lets a lifecycle owner observe LiveData through observeSmart, passing itself as the owner.
 */
package com.cysario.appcea.restruct.util.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.bind(data: LiveData<T> , function: (T) -> Unit){
    data.observeSmart(this, function)
}
