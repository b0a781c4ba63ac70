/*
 * Drives a Pix checkout screen by tracking the cart's Pix payment until it is approved, canceled
 * or expires, and exposes the outcome as one-shot actions plus a countdown string. Construction
 * starts a socket listener for the cart's order and then a countdown to the Pix expiry date stored
 * on the session cart, creating that date first if it is absent. Socket messages and the countdown
 * both end in stopJobs, which cancels the two jobs, before a terminal action is posted. While
 * counting down, every configured interval the timer either asks the provider for a status check
 * or restarts the socket, depending on whether the socket last reported success.
 */
package com.cysario.appcea.ui.activity.checkout.pix

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.PixConfiguration

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.cart.CartPix
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.extensions.fromJsonOrNull
import com.cysario.appcea.websocket.OrderStatus
import com.cysario.appcea.websocket.SocketUpdate
import com.cysario.appcea.websocket.WebSocketListener
import com.cysario.appcea.websocket.WebSocketProvider

import ela.cea.app.common.util.Locale
import ela.cea.app.common.util.livedata.SingleLiveEvent

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class CheckoutPixViewModel(
    private val webSocketProvider: WebSocketProvider,
    private val sessionManager: SessionManager,
    private val remoteConfig: FirebaseRemoteConfigProvider
) : ViewModel() {

    /**
     * Assigning a new job cancels the one held before, so at most one socket collector runs.
     */
    private var socketJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * Like socketJob, replacing the timer cancels the previous countdown.
     */
    private var timerJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * Set by an open event or any received message and cleared by an error; checkSocket reads it
     * to choose between a status check and a restart.
     */
    private var webSocketOn = false

    private val gson: Gson by lazy { Gson() }
    /**
     * Uses the remote interval only when the "pixConfiguration" JSON parses and is enabled;
     * otherwise it falls back to the 5-second default.
     */
    private val secondsToCheckForUpdates by lazy {
        gson.fromJsonOrNull<PixConfiguration>(remoteConfig.getString("pixConfiguration"))
            ?.takeIf { it.enable }
            ?.settings?.intervalCheckPixStatus ?: SECONDS_TO_CHECK_FOR_UPDATES
    }

    private val _action = SingleLiveEvent<CheckoutPixAction>()

    private val _timer = MutableLiveData<String>()

    /**
     * The socket starts before the timer, so an immediate timeout still cancels the already
     * launched socket job.
     */
    init {
        startSocket()
        checkAndStartTimer()
    }

    private fun checkAndStartTimer() {
        val cartPix = sessionManager.cart.pix

        if (cartPix?.date == null) {
            createPixTime()
        }

        // A stored date in the past gives zero or a negative count and ends the flow at once.
        val secondsToExpire = getSecondsToExpire()

        if (secondsToExpire <= 0) {
            stopJobs()
            _action.postValue(CheckoutPixAction.PaymentTimedOut)
        } else {
            startTimer(secondsToExpire)
        }
    }

    private fun checkSocket() {
        if (webSocketOn) {
            webSocketProvider.checkStatus()
        } else {
            webSocketProvider.restartSocket()
        }
    }

    /**
     * Stores now plus expiresSeconds on the cart and writes the cart back to the session; without
     * expiresSeconds the offset is -1, so the date is already past and checkAndStartTimer reports
     * a timeout.
     */
    private fun createPixTime() {
        val cart = sessionManager.cart
        val expiresSeconds = cart.pix?.expiresSeconds ?: -1
        val currentDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        calendar.add(Calendar.SECOND, expiresSeconds)
        cart.pix?.date = calendar.time
        sessionManager.cart = cart
    }

    /**
     * Example: 3725 seconds gives 01:02:05; hours are not capped at 24.
     */
    private fun formatToHHMMSS(seconds: Long): String {
        val secs: Long = seconds % 60
        val min = seconds / 60 % 60
        val hours = seconds / (60 * 60)
        return String.format(Locale.BRAZIL, "%02d:%02d:%02d", hours, min, secs)
    }

    /**
     * Uses setValue rather than postValue, so callers must be on the main thread when pix is null.
     */
    private fun getCartPix(): CartPix? {
        return sessionManager.cart.pix.let {
            if (it == null) {
                stopJobs()
                _action.value = CheckoutPixAction.PaymentUnableToCompleteAction
            }
            it
        }
    }

    /**
     * With no pix or date the timestamp is 0, giving a large negative result that is treated as
     * expired.
     */
    private fun getSecondsToExpire(): Long {
        val expiredTimestamp = sessionManager.cart
            .pix
            ?.date
            ?.time ?: 0

        val currentDate = Date()
        return (expiredTimestamp - currentDate.time) / 1000
    }

    /**
     * Any message, even one that fails to parse, marks the socket as working.
     */
    private fun onMessageReceived(message: String?) {
        webSocketOn = true

        val orderStatus: OrderStatus? = message?.let {
            try {
                gson.fromJson<OrderStatus>(it, object : TypeToken<OrderStatus>() {}.type)
            } catch (e: JsonParseException) {
                Log.e("GsonExtension", "Error parsing json: $it", e)
                null
            } catch (e: IllegalStateException) {
                Log.e("GsonExtension", "Error parsing json: $it", e)
                null
            }
        }
        // Unparseable or unrecognized statuses fall into the else branch and stop both jobs.
        when (OrderStatus.StatusEnum.Companion.fromTextOrNull(orderStatus?.status)) {
            OrderStatus.StatusEnum.PAYMENT_APPROVED -> {
                stopJobs()
                _action.postValue(CheckoutPixAction.PaymentApproved)
            }
            OrderStatus.StatusEnum.PAYMENT_CANCELED -> {
                stopJobs()
                _action.postValue(CheckoutPixAction.PaymentCanceled)
            }
            // Only this status keeps the socket and timer running.
            OrderStatus.StatusEnum.ORDER_RECEIVED -> {
                _action.postValue(CheckoutPixAction.OrderReceived)
            }
            else -> {
                stopJobs()
                _action.postValue(CheckoutPixAction.UnknownMessageError)
            }
        }
    }

    private fun onSocketError(throwable: Throwable?) {
        webSocketOn = false
        Log.e(TAG, "onSocketError", throwable)
    }

    /**
     * The collector is launched before the provider starts, so events sent right after opening are
     * consumed.
     */
    private fun startSocket() {
        val orderId = sessionManager.cart.orderId

        val listener = WebSocketListener()
        socketJob = viewModelScope.launch {
            listener.socketEventChannel.consumeEach {
                when (it) {
                    is SocketUpdate.Openned -> webSocketOn = true
                    is SocketUpdate.Message -> onMessageReceived(it.message)
                    is SocketUpdate.Error -> onSocketError(it.exception)
                }
            }
        }
        webSocketProvider.startSocket(listener, orderId.orEmpty())
    }

    /**
     * Example with 12 seconds left and interval 5: 12 down to 0 are posted one per second, and the
     * collector receives 10, 5 and 0, checking the socket twice and timing out at 0.
     */
    private fun startTimer(secondsToExpire: Long) {
        // Ticks once per second; only every N-th second (and zero) reaches the collector
        val flow = (secondsToExpire downTo 0)
            .asSequence()
            .asFlow()
            .onEach {
                _timer.postValue(formatToHHMMSS(it))
                delay(1000)
            }
            .filter { it % secondsToCheckForUpdates == 0L }

        timerJob = viewModelScope.launch {
            flow.collect {
                // Zero always passes the filter, so the countdown always ends here unless
                // cancelled earlier.
                if (it == 0L) {
                    stopJobs()
                    _action.postValue(CheckoutPixAction.PaymentTimedOut)
                } else {
                    checkSocket()
                }
            }
        }
    }

    /**
     * Only cancels; the jobs stay referenced until a setter replaces them.
     */
    private fun stopJobs() {
        timerJob?.cancel()
        socketJob?.cancel()
    }

    val cart: CartModel
        get() = sessionManager.cart

    val pixCode
        get() = getCartPix()?.code

    /**
     * The Base64 string is decoded with DEFAULT flags; malformed input makes the decode throw, and
     * this getter returns null instead.
     */
    val qrCodeImage: Bitmap?
        get() {
            return try {
                val cartPix = getCartPix()
                val image: ByteArray = Base64.decode(cartPix?.qrCodeBase64Image.orEmpty(), Base64.DEFAULT)
                BitmapFactory.decodeByteArray(image, 0, image.size)
            } catch (e: IllegalArgumentException) {
                null
            } catch (e: ArrayIndexOutOfBoundsException) {
                null
            }
        }

    val action: LiveData<CheckoutPixAction>
        get() = _action

    val timer: LiveData<String>
        get() = _timer

    /**
     * Stops the provider's socket; the coroutine jobs end with viewModelScope.
     */
    override fun onCleared() {
        webSocketProvider.stopSocket()
        super.onCleared()
    }

    companion object {
        private const val TAG = "CheckoutPixViewModel"
        private const val SECONDS_TO_CHECK_FOR_UPDATES = 5
    }
}
