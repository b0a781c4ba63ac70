/*
 * Persists the start animation's data in a private SharedPreferences file, with one string key per
 * property.
 */
package com.cysario.appcea.ui.activity.presentation.start

import android.content.Context

/**
 * Keeps the downloaded start animation (Lottie JSON), its Last-Modified date and its background colour.
 */
class StartLocalStorage(context: Context) {
    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Setters write asynchronously with apply. Assigning null removes the key, so the getter
     * returns null again.
     */
    var animation: String?
        get() = preferences.getString(KEY_ANIMATION, null)
        set(value) = preferences.edit().putString(KEY_ANIMATION, value).apply()

    var lastModified: String?
        get() = preferences.getString(KEY_LAST_MODIFIED, null)
        set(value) = preferences.edit().putString(KEY_LAST_MODIFIED, value).apply()

    var backgroundColor: String?
        get() = preferences.getString(KEY_BACKGROUND, null)
        set(value) = preferences.edit().putString(KEY_BACKGROUND, value).apply()

    companion object {
        private const val PREFERENCES_NAME = "start_animation"
        private const val KEY_ANIMATION = "animation"
        private const val KEY_LAST_MODIFIED = "last_modified"
        private const val KEY_BACKGROUND = "background"
    }
}
