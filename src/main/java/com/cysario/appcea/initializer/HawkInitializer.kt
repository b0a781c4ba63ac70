package com.cysario.appcea.initializer

import android.content.Context
import androidx.startup.Initializer
import com.cysario.appcea.util.Log
import com.orhanobut.hawk.Hawk

class HawkInitializer : Initializer<Unit> {
    companion object {
        private const val TAG = "HawkInitializer"
    }

    override fun create(context: Context) {
        Hawk.init(context).build()
        Log.d(TAG, "created")
    }

    /**
     * Only FirebaseApp comes first, so Hawk storage is built before KoinInitializer, which waits on it.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(FirebaseInitializer::class.java)
    }
}
