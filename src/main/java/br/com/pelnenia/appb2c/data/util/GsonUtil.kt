package br.com.pelnenia.appb2c.data.util

import com.google.gson.Gson

/**
 * The instance is created on first access and then shared; lazy is synchronized by default.
 */
object GsonUtil {

    /**
     * Holds one lazily created instance of GSON.
     */
    val gson by lazy { Gson() }

}
