/*
 * Shows an offer card with a title, subtitle, colors and an hours:minutes:seconds countdown, all
 * taken from a Counter. startCounter must run first: it stores the Counter and optional carousel
 * index, fills the text and colors, starts a one-second CountDownTimer, and compacts the layout
 * when an index is given. Each tick formats the remaining seconds into the three counter fields.
 * When time runs out, or the expiry is missing or already past, endOfTimer either reports the
 * index through onCallBackEndOfTime or swaps the card for bhCounter.
 */
package com.cysario.appcea.refactoring.platform.components.countWithCarousel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CustomCountCarouselBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.Counter
import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.dpToPx
import ela.cea.app.common.util.extension.getCountDownTotalSecondsInMillis
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.show

/**
 * Custom component for counter
 */
class CustomCountCarousel(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = CustomCountCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by startCounter, so calling any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var counter: Counter
    /**
     * A non-null value puts the view in carousel mode, which changes both the layout and the
     * end-of-time behaviour.
     */
    private var carouselPagerItemIndex: Int? = null
    /**
     * Invoked only in carousel mode; without an index the view handles expiry by itself.
     */
    var onCallBackEndOfTime: ((Int) -> Unit)? = null
    /**
     * Kept so a later startCounter can cancel the running timer instead of leaving two timers
     * writing to the same fields.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun applyColorsToFields(backGroundColor: Int, contrastColor: Int) {
        binding.apply {
            llCustomCount.setBackgroundColor(backGroundColor)

            tvOfferTitle.setTextColor(contrastColor)
            tvOfferSubtitle.setTextColor(contrastColor)
            tvHourSeparator.setTextColor(contrastColor)
            tvMinuteSeparator.setTextColor(contrastColor)

            setCounterTextStyle(tvHourCounter, contrastColor)
            setCounterTextStyle(tvMinuteCounter, contrastColor)
            setCounterTextStyle(tvSecondCounter, contrastColor)
        }
    }

    private fun setColors() {
        // These defaults stay in effect whenever either color string fails to parse.
        var backGroundColor = ResourcesCompat.getColor(resources, R.color.white, null)
        var contrastColor = ResourcesCompat.getColor(resources, R.color.card_grafite, null)

        try {
            // the background color is applied only when both colors are valid
            val parsedBackGroundColor = Color.parseColor(counter.background_color)
            contrastColor = Color.parseColor(counter.text_color)
            backGroundColor = parsedBackGroundColor

        } catch (exception: IllegalArgumentException) {
            // A bad color is reported and the defaults are used; any other exception type still
            // propagates.
            TrackingError.send(exception)
        }
        applyColorsToFields(backGroundColor, contrastColor)
    }

    private fun setTitleAndSubtitle() {
        binding.tvOfferTitle.text = counter.title.orEmpty()
        binding.tvOfferSubtitle.text = counter.subtitle.orEmpty()
    }

    /**
     * colorId holds a resolved color int, not a resource id; it is used for both the text and a
     * 1dp stroke.
     */
    private fun setCounterTextStyle(textView: AppCompatTextView, colorId: Int) {
        textView.apply {
            setTextColor(colorId)
            background = ContextCompat.getDrawable(context, R.drawable.bg_line_white_rounded)
            (background as? GradientDrawable)?.setStroke(ONE.dpToPx().toInt(), colorId)
        }
    }

    /**
     * this method populates all data of responsible for update component
     *
     * @param counterApi counter's data
     * @param index index passed to [onCallBackEndOfTime] when the timer ends. If you want to use it normally
     * you must pass 'null' it will be 'null' by default.
     * @param onClick method called on click of counter
     */
    fun startCounter(
        counterApi: Counter,
        index: Int? = null,
        onClick: () -> Unit
    ) {
        counter = counterApi
        carouselPagerItemIndex = index

        setTitleAndSubtitle()
        setColors()
        // Title and colors are set first because the timer can end at once, and endOfTimer reads
        // counter.title.
        startCountDownTimer()
        updateComponentIfContainsIndex()

        binding.llCounterContainer.setOnClickListener {
            onClick.invoke()
        }
    }

    /**
     * Hours, minutes and seconds of the countdown
     */
    data class CountDownTime(
        val hour: String,
        val minute: String,
        val second: String
    )

    /**
     * Example: 3725 seconds gives second 5, minute 2, hour 1, shown as "01", "02", "05"; hours are
     * not wrapped at 24, so 360000 seconds shows "100".
     */
    internal fun convertSecondsToCountDownTime(seconds: Long): CountDownTime {
        val second = seconds % SIXTY
        val minute = (seconds / SIXTY) % SIXTY
        val hour = seconds / 3600
        val hourString = String.format(if (hour >= 100L) "%d" else "%02d", hour)
        return CountDownTime(hourString, "%02d".format(minute), "%02d".format(second))
    }

    // start the counter and when it runs out, adjust the component according to
    // optional index.
    private fun startCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        // A null expiry or a negative remaining time skips the timer and runs endOfTimer
        // immediately.
        val timerInMilliseconds   =
            counter.expireAtWithLocalTimeZone?.getCountDownTotalSecondsInMillis()
                ?.takeIf { it >= 0 } ?: run {
                endOfTimer()
                return
            }

        countDownTimer = object : CountDownTimer(timerInMilliseconds, SECOND_IN_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops partial seconds, so 59999 ms remaining shows 00:00:59.
                val countDownTime = convertSecondsToCountDownTime(millisUntilFinished / SECOND_IN_MILLIS)
                updateTimer(countDownTime)
            }

            override fun onFinish() {
                endOfTimer()
            }
        }.start()
    }

    internal fun updateTimer(cdt: CountDownTime) {
        binding.apply {
            tvHourCounter.text = cdt.hour
            tvMinuteCounter.text = cdt.minute
            tvSecondCounter.text = cdt.second
        }
    }

    /**
     * llCustomCount's layout params must be LinearLayoutCompat.LayoutParams, or the cast inside
     * updateLayoutParams throws.
     */
    private fun updateComponentIfContainsIndex() {
        binding.let {
            carouselPagerItemIndex?.let { index ->
                it.llCustomCount
                    .updateLayoutParams<LinearLayoutCompat.LayoutParams> {
                        setMargins(0, 0, 0, 0)
                    }
                it.tvOfferSubtitle.visibility = GONE
            }
        }
    }

    internal fun endOfTimer() {
        // In carousel mode only the callback runs and the view is left unchanged; otherwise the
        // card is hidden and bhCounter shows the title.
        carouselPagerItemIndex?.let {
            onCallBackEndOfTime?.invoke(it)
        } ?: run {
            binding.apply {
                llCustomCount.hide()
                bhCounter.apply {
                    title = counter.title.orEmpty()
                    show()
                }
            }
        }
    }

    companion object {

        private const val ONE = 1
        private const val SECOND_IN_MILLIS = 1000L
        private const val SIXTY = 60

    }

}
