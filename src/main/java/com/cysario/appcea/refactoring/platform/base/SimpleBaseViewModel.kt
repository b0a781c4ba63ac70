/*
 * Base ViewModel giving subclasses RxJava schedulers: io for background work and Android main
 * thread for results.
 */
package com.cysario.appcea.refactoring.platform.base

import androidx.lifecycle.ViewModel
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent

abstract class SimpleBaseViewModel : ViewModel(), KoinComponent {

    fun iOScheduler(): Scheduler = Schedulers.io()
    /**
     * Declared nullable, so callers must handle null at the type level when passing it to
     * observeOn.
     */
    fun mainScheduler(): Scheduler? = AndroidSchedulers.mainThread()

}
