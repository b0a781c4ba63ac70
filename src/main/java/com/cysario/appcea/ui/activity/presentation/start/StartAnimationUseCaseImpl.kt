/*
 * Splits the start animation into a refresh step and a display check, and both read the remote
 * config through getConfiguration. updateStartAnimation stores the downloaded JSON, its
 * Last-Modified value and the background colour in StartLocalStorage. shouldShowLottieAnimation
 * then decides from that stored copy and the configured dates, and the two getters read the stored
 * values back.
 */
package com.cysario.appcea.ui.activity.presentation.start

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.StartConfiguration
import com.cysario.domain.boundary.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the remote config "comercialSplash" {enable, settings{startDate, endDate, animationUrl, background}}.
 * The animation is shown only while it is enabled and today lies between startDate and endDate (dd/MM/yyyy, both
 * days included) and a downloaded copy is stored.
 */
class StartAnimationUseCaseImpl(
    private val logger: Logger,
    private val remoteConfigProvider: FirebaseRemoteConfigProvider,
    private val startController: StartController,
    private val localStorage: StartLocalStorage
) : StartAnimationUseCase {

    override suspend fun updateStartAnimation() {
        val configuration = getConfiguration() ?: return
        val animationUrl = configuration.settings.animationUrl
        // A disabled config, or one without a URL, leaves the stored copy untouched.
        if (!configuration.enable || animationUrl.isNullOrEmpty()) return
        try {
            // The stored date is sent as If-Modified-Since, so an unchanged animation is not downloaded again.
            startController.downloadAnimation(animationUrl, localStorage.lastModified)?.let {
                localStorage.animation = it.json
                localStorage.lastModified = it.lastModified
            }
            // Stored even when no new animation was downloaded.
            localStorage.backgroundColor = configuration.settings.background
        } catch (exception: Exception) {
            // Failures are logged and not rethrown.
            logger.e("start animation update failed", exception)
        }
    }

    override fun shouldShowLottieAnimation(): Boolean {
        val configuration = getConfiguration() ?: return false
        if (!configuration.enable || localStorage.animation == null) return false
        val startDate = parseDate(configuration.settings.startDate) ?: return false
        val endDate = parseDate(configuration.settings.endDate) ?: return false
        // Today is formatted and parsed back to drop the time of day, so it compares at midnight
        // like the configured dates, and a start or end day equal to today passes.
        val today = parseDate(dateFormat().format(Date())) ?: return false
        return !today.before(startDate) && !today.after(endDate)
    }

    override fun getLottieAnimation(): String? = localStorage.animation

    override fun getLottieAnimationBackgroundColor(): String? = localStorage.backgroundColor

    private fun getConfiguration(): StartConfiguration? =
        try {
            // A config that fails to parse gives null, the same as a missing one.
            remoteConfigProvider.getObject<StartConfiguration?>(StartConfiguration.REMOTE_CONFIG_NAME)
        } catch (exception: Exception) {
            logger.e("invalid ${StartConfiguration.REMOTE_CONFIG_NAME}", exception)
            null
        }

    private fun parseDate(date: String?): Date? =
        try {
            // A null or malformed date gives null, which hides the animation.
            date?.let { dateFormat().parse(it) }
        } catch (exception: ParseException) {
            null
        }

    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe; strict
     * parsing makes values such as day 32 fail instead of rolling over.
     */
    private fun dateFormat() = SimpleDateFormat(DATE_FORMAT, Locale.US).apply { isLenient = false }

    companion object {
        private const val DATE_FORMAT = "dd/MM/yyyy"
    }
}
