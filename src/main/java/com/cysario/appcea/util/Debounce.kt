package com.cysario.appcea.util

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class Debounce {
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val delayedMap = ConcurrentHashMap<Any, Future<*>>()
    /**
     * Debounces for [delay] in the given [unit], based on the [key] provided.
     */
    fun run(key: Any?, runnable: Runnable, delay: Long, unit: TimeUnit?) {
        // With a null key nothing is scheduled and the runnable never runs. put returns the
        // earlier future for the same key, which is then cancelled, so only the latest runnable
        // runs.
        val future = key?.let {
            // If existing runnable is found with the same key, it will be overridden
            // and cancelled, so that only the new runnable will execute.
            val self = AtomicReference<Future<*>>()
            delayedMap.put(
                key,
                scheduler.schedule(
                    { runAndClearEntry(runnable, key, self.get()) }, delay, unit
                ).also { self.set(it) }
            )
        }
        // cancel(true) also interrupts an earlier runnable that is already running.
        future?.cancel(true)
    }

    private fun runAndClearEntry(runnable: Runnable, key: Any, future: Future<*>?) {
        try {
            runnable.run()
        } finally {
            // This run's own entry is removed even if the runnable throws.
            future?.let { delayedMap.remove(key, it) }
        }
    }

    fun shutdown() {
        scheduler.shutdownNow()
    }
}
