/*
 * Opens a conversation with a promoter through the channel named by its contact type: dialer,
 * WhatsApp, an email app or Instagram. startConversation checks the contact and dispatches to
 * private String extensions, calling back onInvalidContact when the value is missing or the type
 * is unknown.
 */
package com.cysario.appcea.ui.fragment.minhacea

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterModel
import com.cysario.appcea.util.goToInstagram
import com.cysario.appcea.util.toWhatsApp

class PromoterContactUtils {

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still places the
     * call.
     */
    private fun String.callPhone(context: Context) {
        Intent().apply {
            action = Intent.ACTION_DIAL
            data = Uri.parse("tel:${this@callPhone}")
        }.also { context.startActivity(it) }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context, body and subject come
     * from string resources, and with no email app the ActivityNotFoundException becomes a toast.
     */
    private fun String.sendEmailTo(context: Context, contact: String) {
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$contact")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(
                Intent.EXTRA_TEXT,
                context.getString(R.string.minhacea_default_message_to_promoter)
            )
            putExtra(
                Intent.EXTRA_SUBJECT,
                context.getString(R.string.minhacea_email_sender_subject)
            )
        }.also {
            try {
                context.startActivity(it)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    context.getString(R.string.minhacea_no_email_client_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun startConversation(
        context: Context,
        data: MinhaCeAPromoterModel?,
        onInvalidContact: () -> Unit
    ) {
        // A null model returns without invoking onInvalidContact.
        if (data == null) return

        val contactValue = data.contact?.value
        // Null or empty values go to the callback, and isNullOrEmpty also smart-casts contactValue
        // to String for the branches below.
        if (contactValue.isNullOrEmpty()) {
            onInvalidContact()
            return
        }

        val message = context.getString(R.string.minhacea_default_message_to_promoter)

        // Types match case-sensitively against the lowercase constants, so e.g. "Phone" falls to
        // else and counts as invalid.
        when (data.contact?.type) {
            PHONE_TYPE_CONTACT -> contactValue.callPhone(context)
            WHATSAPP_TYPE_CONTACT -> message.toWhatsApp(contactValue)
            EMAIL_TYPE_CONTACT -> contactValue.sendEmailTo(context, contactValue)
            INSTAGRAM_TYPE_CONTACT -> contactValue.goToInstagram()
            else -> onInvalidContact()
        }
    }

    companion object {
        private const val PHONE_TYPE_CONTACT = "phone"
        private const val WHATSAPP_TYPE_CONTACT = "whatsapp"
        private const val EMAIL_TYPE_CONTACT = "email"
        private const val INSTAGRAM_TYPE_CONTACT = "instagram"
        const val PERMISSION_REQUEST_CODE = 1
    }
}
