/*
 * Reified extension that opens an asset file, reads it to text through LocalJSONParser, closes the
 * stream, and uses Gson to map the text to type T.
 */
@file:JvmName("LocalJSONParserKt")

package com.cysario.appcea.refactoring.platform.util

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import java.io.IOException

@Throws(IOException::class)
inline fun <reified T> AppCompatActivity.getJsonFromAssets(jsonFileName: String): T {
    val jsonString = assets.open(jsonFileName).use { LocalJSONParser.inputStreamToString(it) }
    val gson = Gson()
    return gson.fromJson(jsonString, T::class.java)
}
