/*
 * App Startup initializer that runs init on the Abp instance and logs completion; create declares
 * MalformedURLException, which it does not catch.
 */
package com.cysario.appcea.initializer

import android.content.Context
import androidx.startup.Initializer
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.abp.Abp
import java.net.MalformedURLException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AbpInitializer : Initializer<Unit>, KoinComponent {
    companion object {
        private const val TAG = "AbpInitializer"
    }

    /**
     * This is resolved lazily through Koin on first access, which is why KoinInitializer is listed
     * as a dependency.
     */
    private val abp : Abp by inject()

    @Throws(MalformedURLException::class)
    override fun create(context: Context) {
        abp.init()
        Log.d(TAG, "created")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinInitializer::class.java)
    }
}
