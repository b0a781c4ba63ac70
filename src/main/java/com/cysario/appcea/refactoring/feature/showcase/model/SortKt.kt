/*
 * Converts a Sort to a JSON string holding only its key and, when set, its type, and parses such
 * strings back with the shared Gson instance.
 */
@file:JvmName("SortKt")

package com.cysario.appcea.refactoring.feature.showcase.model

import androidx.annotation.Keep
import br.com.pelnenia.appb2c.data.util.GsonUtil
import org.json.JSONObject

@Keep
fun Sort?.toData() = this?.let { sort -> JSONObject().apply { put("key", sort.key); sort.type?.let { put("type", it.toString()) } }.toString() }

@Keep
fun String?.toSort() = this?.takeIf { it != null }?.let { GsonUtil.gson.fromJson(it, Sort::class.java) }
