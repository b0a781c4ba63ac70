/*
 * Reads values out of a feature's loosely typed settings by turning them into text, then either
 * reparsing that text with Gson or splitting it on "key=".
 */
package br.com.pelnenia.core.session.firebase.helper

import br.com.pelnenia.core.session.firebase.model.AllowList
import br.com.pelnenia.core.session.firebase.model.FeatureData
import com.google.gson.Gson

fun FeatureData.toAllowList(): AllowList? {
    return with(this.settings) {
        val gson = Gson()
        gson.fromJson(this?.toString(), AllowList::class.java)
    }
}

/**
 * Example: for "{title=Hi, clear_bag=true}", key "title" gives "Hi", cut at the first comma, and
 * key "clear_bag" gives the trimmed "true"; a key that is not present gives null.
 */
fun Any.toDataClass(key: String): String? {
    val keyValue = this.toString().replace("{", "").replace("}", "").split("$key=")
    return when {
        keyValue.isNotEmpty() && keyValue.size > 1 -> {
            if (keyValue[1].indexOf(",") != -1) keyValue[1].split(",")[0]
            else keyValue[1].trim().toString()
        }
        else -> {
            null
        }
    }
}
