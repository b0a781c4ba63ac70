/*
 * Wraps CountDownTimer so callers can supply tick and finish lambdas and restart the countdown,
 * and formats remaining milliseconds as mm:ss or hh:mm:ss. initTimer stores the lambdas and then
 * restarts the timer, so the callbacks are in place before the first tick. Ticks fire every
 * countDownInterval, which defaults to one second.
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.timer

import android.os.CountDownTimer
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE_SECOND_IN_MILLIS
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import java.util.Locale

class TimerProvider(
    timeOutValue: Long,
    countDownInterval: Long = TIMEOUT_COUNTDOWN_INTERVAL
) : CountDownTimer(timeOutValue, countDownInterval) {

    private var onFinish: (() -> Unit)? = null
    private var onTick: ((millisUntilFinished: Long) -> Unit)? = null

    /**
     * Pads to two digits, so 5 gives "05" and 12 gives "12".
     */
    private fun getTimeString(time: Int) = if (time > NINE) "$time" else "0$time"

    /**
     * Truncates to whole seconds. For example, 3725000 ms is 3725 s, which is 1 hour, 2 minutes
     * and 5 seconds, giving "01:02:05". By contrast, 65000 ms gives "01:05", with the hours part
     * left out.
     */
    fun getFormattedTime(timeMillis: Long): String {
        val timeInSeconds = timeMillis / THOUSAND
        val hours = (timeInSeconds / HOUR_IN_SECONDS).toInt()
        val minutes = ((timeInSeconds - hours * HOUR_IN_SECONDS) / SIXTY).toInt()
        val seconds = (timeInSeconds % SIXTY).toInt()
        return if (hours > Int.ZERO) {
            java.lang.String.format(
                Locale.getDefault(),
                "%s:%s:%s",
                getTimeString(time = hours),
                getTimeString(time = minutes),
                getTimeString(time = seconds)
            )
        } else {
            java.lang.String.format(
                Locale.getDefault(),
                "%s:%s",
                getTimeString(time = minutes),
                getTimeString(time = seconds)
            )
        }
    }

    fun initTimer(
        onTick: ((millisUntilFinished: Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) {
        this.onTick = onTick
        this.onFinish = onFinish
        resetTimer()
    }

    override fun onFinish() {
        onFinish?.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        onTick?.invoke(millisUntilFinished)
    }

    /**
     * Cancelling first means this can be called on a running timer to start over from the full
     * timeout value.
     */
    fun resetTimer() {
        cancel()
        start()
    }

    companion object {
        private val TIMEOUT_COUNTDOWN_INTERVAL = Long.ONE_SECOND_IN_MILLIS
        private const val THOUSAND = 1000
        private const val HOUR_IN_SECONDS = 3600
        private const val SIXTY = 60
        private const val NINE = 9
    }
}
