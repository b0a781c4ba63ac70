/*
 * Sends the receiver string to a phone number as a prefilled WhatsApp message. The text is
 * URL-encoded as UTF-8 into a send URL, which a view intent limited to the WhatsApp package opens.
 * If WhatsApp is not installed, the store opens instead.
 */
package com.cysario.appcea.util

import android.content.Intent
import android.net.Uri
import com.cysario.appcea.CeAApplication
import java.net.URLEncoder
import kotlin.text.Charsets

private const val API_URL = "https://api.whatsapp.com/send?"
private const val WHATSAPP_PACKAGE_NAME = "com.whatsapp"
private fun addContactAndMsgToUrl(contact: String, msg: String): String {
    return "${API_URL}phone=+$contact&text=${URLEncoder.encode(msg, Charsets.UTF_8.name())}"
}

fun String.toWhatsApp(contact: String) {
    val context = CeAApplication.instance.applicationContext
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(addContactAndMsgToUrl(contact, this@toWhatsApp))
        `package` = WHATSAPP_PACKAGE_NAME
        // Needed because the activity is started from the application context rather than an
        // activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    with(IntentUtils) {
        if(isInstalled(context, WHATSAPP_PACKAGE_NAME)) {
            context.startActivity(intent)
        } else {
            openMarket(context, WHATSAPP_PACKAGE_NAME, false)
        }
    }
}
