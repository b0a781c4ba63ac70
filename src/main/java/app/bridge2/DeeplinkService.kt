package app.bridge2

import android.content.Intent
import android.net.Uri
import app.bridge.EitriSuperApp
import tech.pritafen.eitri.android.service.model.DeeplinkInput

/**
 * Links the mini app asks the host to open: canOpenDeeplink tells whether some activity handles
 * the link, openDeeplink starts it from the mini app's screen.
 */
class DeeplinkService(private val superApp: EitriSuperApp) {

    private fun intent(input: DeeplinkInput): Intent {
        val url = input.url ?: throw Exception("invalid.deeplink")
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    fun canOpenDeeplink(input: DeeplinkInput): Boolean {
        val context = superApp.getContextHolder().getAppContext()
        return intent(input).resolveActivity(context.packageManager) != null
    }

    fun openDeeplink(input: DeeplinkInput) {
        superApp.getContextHolder().requireActivity().startActivity(intent(input))
    }
}
