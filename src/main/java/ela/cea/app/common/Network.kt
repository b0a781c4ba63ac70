/*
 * Runs RxJava calls on the IO scheduler and delivers them on the Android main thread through a
 * Response callback object. The Observable path retries unknown-host failures after a delay. It
 * caches each value in Hawk and hands the subscriber a copy re-read from JSON. Both paths send
 * every failure to identifyError, which maps HTTP errors to the body's message and connectivity
 * errors to InternetNotAvailableException. The Completable path neither retries nor caches, and it
 * reports success with null.
 */
package ela.cea.app.common

import android.annotation.SuppressLint
import br.com.pelnenia.appb2c.data.util.GsonUtil
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import ela.cea.app.common.exceptions.api.BadRequestException
import ela.cea.app.common.exceptions.api.InternetNotAvailableException
import ela.cea.app.common.network.error.ErrorRequestType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

open class Network {

    val gson: Gson = GsonUtil.gson

    companion object {
        const val RETRIES_TIMER = 2
        /**
         * Counts attempts: with ++retryCount < 3, the first two host failures retry and the third
         * is passed on, so at most three attempts run.
         */
        const val RETRIES_LIMIT = 3
    }

    /**
     * Inline and reified so that T::class is available for the Hawk key and the Gson re-read; a
     * null interactor makes the call do nothing.
     */
    @SuppressLint("CheckResult")
    inline fun <reified T> request(
        interactor: Observable<T>?,
        response: Response<T>
    ) {
        // retryWithDelay sits below doOnSubscribe and doOnTerminate, so each retry resubscribes
        // through them and fires onSubscribe and onTerminate once per attempt.
        interactor
            ?.observeOn(mainScheduler())
            ?.subscribeOn(iOScheduler())
            ?.doOnSubscribe { response.onSubscribe() }
            ?.doOnTerminate { response.onTerminate() }
            ?.retryWithDelay(response)
            ?.subscribe(
                { t ->
                    if (t != null) {
                        // Keeps the latest value of each type under its qualified class name,
                        // written with a new default Gson; a later value of that type overwrites
                        // it.
                        Hawk.put(T::class.qualifiedName, Gson().toJson(t))
                        val json = gson.toJson(t)

                        // The subscriber receives a copy re-read from JSON by the GsonUtil
                        // instance, not the emitted object.
                        response.subscribe.invoke(json.run {
                            this@Network.gson.fromJson(this, T::class.java)
                        })


                    } else {
                        response.getCode?.invoke(
                            ErrorRequestType.INTERNAL_SERVER_ERROR.code,
                            "Internal Server Error"
                        )

                        throw IllegalStateException("null")
                    }
                },
                { throwable ->
                    identifyError(throwable, response)
                }
            )
    }

    /**
     * retryCount lives in this call's closure, so it counts failures across every resubscription.
     */
    fun <T> Observable<T>.retryWithDelay(
        response: Response<T>
    ): Observable<T> {

//    tentar 3x com delay de 2s de intervalo
        var retryCount = 0

        return retryWhen { errors ->
            errors.flatMap { throwable ->
                if (throwable is UnknownHostException && (++retryCount < RETRIES_LIMIT)) {

                    Observable.timer(RETRIES_TIMER.toLong(), TimeUnit.SECONDS)

                } else {

                    // Any other error, or the third host failure, continues downstream, where
                    // identifyError reports it to response.error once.
                    Observable.error<Long>(throwable)

                }
            }
        }

    }

    /**
     * UnknownHostException and ConnectException are IOExceptions, so all three connectivity
     * branches yield InternetNotAvailableException carrying the original message.
     */
    fun <T> identifyError(
        throwable: Throwable?,
        response: Response<T>
    ) {

        when {

            // Only HTTP failures reach getCode, which gets the status and the parsed message
            // before error receives a BadRequestException.
            throwable is HttpException -> {

                try {

                    val errorBody = throwable.response()?.errorBody()?.string()
                    val responseError = gson.fromJson(errorBody, ResponseError::class.java)

                    response.getCode?.invoke(
                        throwable.code(), responseError.message
                    )

                    response.error.invoke(
                        BadRequestException(responseError.message)
                    )

                } catch (exception: Exception) {
                    // Whatever reading, parsing or getCode throws goes to error unchanged; getCode
                    // is skipped if the failure comes first.
                    response.error.invoke(exception)
                }

            }

            throwable is UnknownHostException -> {

                response.error.invoke(
                    InternetNotAvailableException(throwable.message)
                )

            }

            throwable is ConnectException -> {

                response.error.invoke(
                    InternetNotAvailableException(throwable.message)
                )

            }

            throwable is IOException -> {

                response.error.invoke(
                    InternetNotAvailableException(throwable.message)
                )

            }

            else -> {

                // A null throwable is reported as a new UnknownServiceException.
                throwable?.let {
                    response.error.invoke(throwable)
                } ?: run {
                    response.error.invoke(UnknownServiceException())
                }

            }

        }

    }

    @SuppressLint("CheckResult")
    fun <T> request(
        interactor: Completable,
        response: Response<T>
    ) {
        interactor
            .observeOn(mainScheduler())
            .subscribeOn(iOScheduler())
            .doOnSubscribe { response.onSubscribe() }
            .doOnTerminate { response.onTerminate() }
            .subscribe(
                {
                    // Completion carries no value, so the subscriber receives null cast to T.
                    response.subscribe.invoke(null as T)
                },
                { throwable ->
                    identifyError(throwable, response)
                })
    }


    /**
     * Values, errors and onTerminate reach the callbacks on this thread, because observeOn comes
     * before them in each chain.
     */
    fun mainScheduler(): Scheduler =
        AndroidSchedulers.mainThread()

    fun iOScheduler(): Scheduler =
        Schedulers.io()

}
