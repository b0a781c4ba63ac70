/*
 * Sends app errors to analytics and, when they carry a throwable, to Crashlytics, tagged with
 * ScreenName.mostRecentScreen. statusCode is shared state: trackHttpException sets it, the next
 * send(String) copies it into the AppError, and send(AppError) clears it. So trackHttpException
 * must be called just before sending.
 */
package com.cysario.appcea.util

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.AppError

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

object TrackingError {

	private val analytics: Analytics by KoinJavaComponent.inject(Analytics::class.java)

	var statusCode: String = ""

	private fun cleanStatusCode() {
		statusCode = ""
	}

	fun send(error: String?) {
		error?.let {
			send(AppError(ScreenName.mostRecentScreen, it, statusCode))
		}
	}

	fun trackHttpException(httpException: HttpException) {
		// A code of 0 is stored as an empty string, the same as no code at all.
		val code = httpException.code().takeIf { it != 0 }
		statusCode = code?.toString() ?: ""
	}

	fun send(appError: AppError) {
		analytics.trackEvent(appError)
		cleanStatusCode()
		appError.throwable?.let {
			FirebaseCrashlytics.getInstance().apply {
				setCustomKey("screenName", appError.screenName)
				setCustomKey("description", appError.description)
				setCustomKey("statusCode", appError.statusCode)
				setCustomKey("endpoint", appError.endpoint ?: "")
			}.recordException(it)
		}
	}

	/**
	 * Writes to logcat only; nothing goes to analytics or Crashlytics.
	 */
	fun send(error: Throwable) {
		Log.e(TrackingError::class.java.simpleName, "", error)
	}
}
