/*
 * Counts down from startValue, one step per time unit, and hands each remaining count to a
 * callback on the Android main thread. start zips a finite range with an endless interval, so the
 * length of the range decides when the stream ends. cancel disposes the subscription saved in
 * onSubscribe, so it only has an effect after start has subscribed.
 */
package com.cysario.appcea.refactoring.platform.components.countdown

import com.cysario.appcea.util.TrackingError
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class CustomCountDown(
    private val startValue: Long,
    private val timeUnit: TimeUnit
) {
    private var disposable: Disposable? = null

    fun cancel() {
        disposable?.dispose()
    }

    fun start(tick: (count: Long, complete: Boolean) -> Unit) {
        // A startValue of zero gives an empty range, so the zip completes at once and no count
        // ticks are sent.
        val steps = Observable.range(0, startValue.toInt())
        val ticks = Observable.interval(1, timeUnit)

        // Pairs each step with a timer tick, emitting the remaining count once per time unit
        Observable.zip(
            steps,
            ticks,
            BiFunction<Int, Long, Long> {
                    // With startValue 3, the ticks deliver 3, 2 and then 1, so onNext never
                    // receives 0.
                    first, second -> startValue - first
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    // Completion arrives as count -1 with complete set to true, after the last
                    // step.
                    tick(-1, true)
                }

                override fun onSubscribe(d: Disposable) {
                    // This is kept so that cancel can dispose the running timer.
                    disposable = d
                }

                override fun onNext(t: Long) {
                    tick(t, false)
                }

                override fun onError(e: Throwable) {
                    TrackingError.send(e)
                }
            })
    }
}
