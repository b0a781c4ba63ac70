/*
 * Stores and reads string and long values by key in one private SharedPreferences file. Writes go
 * through apply, so they are queued and written in the background rather than finished when save
 * or saveMission returns.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.map

import android.content.Context
import android.content.SharedPreferences

class SaveLocation(val context: Context) {

    private val PREFS_NAME = "kotlincodes"
    val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun save(keyName: String, value: String) {
        val editor = sharedPref.edit()
        editor.putString(keyName, value)
        editor.apply()
    }

    fun saveMission(keyName: String, value: Long) {
        val editor = sharedPref.edit()
        editor.putLong(keyName, value)
        editor.apply()
    }


    /**
     * Returns null when nothing was saved under keyName.
     */
    fun getLocation(keyName: String): String? {
        return sharedPref.getString(keyName, null)
    }

    fun getMission(keyName: String): Long {
        return sharedPref.getLong(keyName, 44)
    }
}
