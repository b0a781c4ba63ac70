/*
 * Builds analytics values from strings: an AppError tied to the most recent screen, and slugs made
 * by normalizeScreenName.
 */
package br.com.pelnenia.appb2c.analytics.extension

import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.AppError

import java.text.Normalizer

/**
 * The receiver becomes the description, and the screen is read from ScreenName.mostRecentScreen
 * when this is called.
 */
fun String.createAppError(
    statusCode: String = "",
    endpoint: String? = null
) = AppError(
    screenName = ScreenName.mostRecentScreen,
    description = this,
    statusCode = statusCode,
    endpoint = endpoint
)

/**
 * Same as normalizeScreenName; for example "Olá Mundo " becomes "ola-mundo".
 */
fun String.normalizeForEvent() = normalizeScreenName()

// Lowercases, turns spaces into dashes and strips diacritics
fun String.normalizeScreenName(): String =
    Normalizer
        .normalize(this, Normalizer.Form.NFD)
        .lowercase()
        .trimEnd()
        .replace(" ", "-")
        .replace("\\p{M}".toRegex(), "")
