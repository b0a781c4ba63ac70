package com.cysario.appcea.util.abp

import java.net.MalformedURLException

interface Abp {
    companion object {
        /**
         * Header name to send the token from getToken under.
         */
        const val ABP_HEADER = "X-D-Token"
    }

    /**
     * Init ABP protection
     */
    @Throws(MalformedURLException::class)
    fun init()

    /**
     * Collects the ABP device data and generate the token.
     * @return the ABP token collected or an empty string, in cases where an error occurs.
     * */
    suspend fun getToken(): String?
}
