/*
 * Runs RxJava Observables with their work on the io scheduler and their results delivered on the
 * Android main thread, calling optional loading and shimmer callbacks around each request. Callers
 * first register callbacks through the chainable setters, then call request or requestResponse;
 * any callback never set is skipped through an isInitialized check. A successful result or body is
 * also cached in Hawk as JSON under the qualified name of its type, overwriting the previous entry
 * for that type. Errors go to the throws handler when one was registered, otherwise back to the
 * caller's callback.
 */
package com.cysario.appcea.refactoring.platform.network

import android.annotation.SuppressLint
import br.com.pelnenia.appb2c.data.util.GsonUtil
import com.google.gson.Gson
import com.cysario.appcea.util.TrackingError
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * The members stay public because the public inline request functions use them, and Kotlin does
 * not let public inline functions reference private members.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
open class TrustNetwork {

    /**
     * Used by request to turn each response into a fresh instance through a JSON round trip.
     */
    val gson: Gson = GsonUtil.gson

    /**
     * Set only by throws. The error branches call mThrowable only when this is true, because
     * reading an uninitialized lateinit property throws.
     */
    var useThrowable: Boolean = false
    lateinit var mEndLoading: () -> Unit
    lateinit var mStartLoading: () -> Unit
    lateinit var mSyncLoading: (Boolean) -> Unit
    lateinit var mLoading: (Boolean) -> Unit
    lateinit var mEndSmartShimmer: (String) -> Unit
    lateinit var mStartSmartShimmer: (String) -> Unit
    lateinit var mThrowable: (Throwable) -> Unit

    /**
     * Each setter replaces any callback set earlier and returns this, so a configuration can be
     * written as one chain.
     */
    fun startLoading(startLoadingFun: () -> Unit): TrustNetwork {
        mStartLoading = startLoadingFun
        return this
    }

    fun endLoading(endLoading: () -> Unit): TrustNetwork {
        mEndLoading = endLoading
        return this
    }

    fun endSmartShimmer(shimmer: (String) -> Unit): TrustNetwork {
        mEndSmartShimmer = shimmer
        return this
    }

    fun startSmartShimmer(shimmer: (String) -> Unit): TrustNetwork {
        mStartSmartShimmer = shimmer
        return this
    }

    fun syncLoading(loading: (Boolean) -> Unit): TrustNetwork {
        mSyncLoading = loading
        return this
    }

    /**
     * Once this is called, errors from every later request on this instance go to this handler
     * instead of the caller's callbacks.
     */
    fun throws(exception: (Throwable) -> Unit): TrustNetwork {
        useThrowable = true
        mThrowable = exception
        return this
    }

    /**
     * Both schedulers come from functions rather than fixed fields, and open subclasses can
     * override them only if the functions are marked open.
     */
    fun iOScheduler(): Scheduler {
        return Schedulers.io()
    }

    fun mainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    @SuppressLint("CheckResult")
    inline fun <reified T : Any> request(interactor: Observable<T>, crossinline subscribe: (Pair<Boolean, T?>) -> Unit) {
        interactor
            .observeOn(mainScheduler())
            .subscribeOn(iOScheduler())
            .doOnSubscribe {
                // A when runs only its first true branch. If both mSyncLoading and mStartLoading
                // are set, only mSyncLoading(true) is called.
                when {
                    this::mSyncLoading.isInitialized -> mSyncLoading.invoke(true)
                    this::mStartLoading.isInitialized -> mStartLoading.invoke()
                    this::mStartSmartShimmer.isInitialized -> mStartSmartShimmer.invoke("")
                }
            }.doOnTerminate {
                // doOnTerminate runs on both completion and error. On error, the end callbacks
                // below are reached as well.
                when {
                    this::mSyncLoading.isInitialized -> mSyncLoading.invoke(false)
                    this::mEndLoading.isInitialized -> mEndLoading.invoke()
                    this::mEndSmartShimmer.isInitialized -> mEndSmartShimmer.invoke("")
                }
            }.subscribe({
                // aux starts as null, so the elvis branch reports (false, null) when the emitted
                // value is null.
                var aux: T? = null
                it?.let { response ->
                    // Caches the last result under the name of its type
                    Hawk.put(T::class.qualifiedName, com.google.gson.Gson().toJson(response))
                    // Serializing and parsing again through gson yields a new T that is separate
                    // from the emitted object and from the cached JSON.
                    aux = gson.fromJson(gson.toJson(response), T::class.java)
                    subscribe.invoke(Pair(true, aux))
                } ?: subscribe.invoke(Pair(false, aux))
            }, {
                // Only the loading callbacks are closed here; the smart shimmer end is handled by
                // doOnTerminate.
                when {
                    this::mSyncLoading.isInitialized -> mSyncLoading.invoke(false)
                    this::mEndLoading.isInitialized -> mEndLoading.invoke()
                }
                when {
                    // With a throws handler the caller's subscribe is not called on error; without
                    // one it receives (false, null).
                    useThrowable -> mThrowable.invoke(it)
                    else -> subscribe.invoke(Pair(false, null))
                }
            })
    }


    /**
     * Passes the whole Retrofit Response, so the caller receives HTTP error responses too and must
     * check them itself.
     */
    @SuppressLint("CheckResult")
    inline fun <reified T : Any> requestResponse(interactor: Observable<Response<T>>, crossinline subscribe: (Response<T>?) -> Unit) {
        interactor
            .observeOn(mainScheduler())
            .subscribeOn(iOScheduler())
            .doOnSubscribe {
                when {
                    this::mSyncLoading.isInitialized -> mSyncLoading.invoke(true)
                    this::mStartLoading.isInitialized -> mStartLoading.invoke()
                    this::mStartSmartShimmer.isInitialized -> mStartSmartShimmer.invoke("")
                }
            }.doOnTerminate {
                when {
                    this::mSyncLoading.isInitialized -> mSyncLoading.invoke(false)
                    this::mEndLoading.isInitialized -> mEndLoading.invoke()
                    this::mEndSmartShimmer.isInitialized -> mEndSmartShimmer.invoke("")
                }
            }.subscribe({ response ->
                response.body()?.let { body ->
                    // Caches the last body under the name of its type
                    Hawk.put(T::class.qualifiedName, com.google.gson.Gson().toJson(body))
                }
                // Called for every response, with or without a body; only a non-null body is
                // cached above.
                subscribe.invoke(response)
            }, { error ->
                when {
                    this::mSyncLoading.isInitialized -> mSyncLoading.invoke(false)
                    this::mEndLoading.isInitialized -> mEndLoading.invoke()
                }

                when {
                    useThrowable -> mThrowable.invoke(error)
                    else -> {
                        // Without a throws handler, the error is reported to TrackingError before
                        // the caller receives null.
                        TrackingError.send(error)
                        subscribe.invoke(null)
                    }
                }
            })
    }

    /**
     * Same as the two-argument form, except that without a throws handler an error goes to
     * onError, and subscribe only ever receives a response.
     */
    @SuppressLint("CheckResult")
    inline fun <reified T : Any> requestResponse(
        interactor: Observable<Response<T>>,
        crossinline subscribe: (Response<T>) -> Unit,
        crossinline onError: (Throwable) -> Unit
    ) {
        // The subscribe callback here takes a non-null Response, so it is only called from onNext.
        interactor
            .observeOn(mainScheduler())
            .subscribeOn(iOScheduler())
            .doOnSubscribe {
                when {
                    this::mSyncLoading.isInitialized -> mSyncLoading.invoke(true)
                    this::mStartLoading.isInitialized -> mStartLoading.invoke()
                    this::mStartSmartShimmer.isInitialized -> mStartSmartShimmer.invoke("")
                }
            }.doOnTerminate {
                when {
                    this::mSyncLoading.isInitialized -> mSyncLoading.invoke(false)
                    this::mEndLoading.isInitialized -> mEndLoading.invoke()
                    this::mEndSmartShimmer.isInitialized -> mEndSmartShimmer.invoke("")
                }
            }.subscribe({ response ->
                response.body()?.let { body ->
                    Hawk.put(T::class.qualifiedName, com.google.gson.Gson().toJson(body))
                }
                subscribe.invoke(response)
            }, { error ->
                when {
                    this::mSyncLoading.isInitialized -> mSyncLoading.invoke(false)
                    this::mEndLoading.isInitialized -> mEndLoading.invoke()
                }
                when {
                    // A registered throws handler takes precedence, and onError is then never
                    // called.
                    useThrowable -> mThrowable.invoke(error)
                    else -> onError.invoke(error)
                }
            })
    }

    companion object {
        const val PARSE_ERROR_MSG = "Parse error "
    }
}
