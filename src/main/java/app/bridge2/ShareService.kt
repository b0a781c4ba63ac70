package app.bridge2

import android.content.Intent
import app.bridge.EitriSuperApp
import tech.pritafen.eitri.android.service.model.ShareLinkModel

/**
 * Opens the system share sheet with the mini app's link as plain text.
 */
class ShareService(private val superApp: EitriSuperApp) {

    fun shareLink(model: ShareLinkModel) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, model.url)
        }
        superApp.getContextHolder().requireActivity().startActivity(Intent.createChooser(send, null))
    }
}
