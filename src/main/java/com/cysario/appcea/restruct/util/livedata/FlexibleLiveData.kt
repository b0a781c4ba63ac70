/*
 * MutableLiveData whose default factory sets a starting value through setValue, so it must be
 * called on the main thread.
 */
package com.cysario.appcea.restruct.util.livedata

import androidx.lifecycle.MutableLiveData

class FlexibleLiveData<T> : MutableLiveData<T>() {
    companion object {
        fun <T> default(t: T?): FlexibleLiveData<T> = FlexibleLiveData<T>().apply {
            value = t
        }
    }
}
