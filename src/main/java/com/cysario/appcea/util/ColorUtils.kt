package com.cysario.appcea.util

import android.graphics.Color

object ColorUtils {

    /**
     * Parses a colour written as "#RRGGBB" or "#AARRGGBB", with or without the '#'. Text that is
     * no colour gives Color.TRANSPARENT, so a bad value from the server draws nothing.
     */
    @JvmStatic
    fun parseHexColor(hex: String): Int {
        val text = hex.trim()
        return try {
            Color.parseColor(if (text.startsWith("#")) text else "#$text")
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
    }
}
