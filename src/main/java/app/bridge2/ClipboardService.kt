/*
 * Looks up the ClipboardManager from the super app's application context and uses it to read or
 * replace the primary clip as plain text.
 */
package app.bridge2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.bridge.EitriSuperApp
import tech.pritafen.eitri.android.service.model.ClipboardTextModel

/**
 * The mini app's clipboard: reads and writes plain text through the system clipboard.
 */
class ClipboardService(private val superApp: EitriSuperApp) {

    /**
     * Fetched anew on every call, so no manager is held between calls.
     */
    private fun clipboard(): ClipboardManager =
        superApp.getContextHolder().getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Only the first item is read; a missing clip, an empty clip or an item without text all give
     * an empty string.
     */
    fun getText(): ClipboardTextModel =
        ClipboardTextModel(clipboard().primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString().orEmpty())

    fun setText(model: ClipboardTextModel) {
        // Replaces the whole primary clip with one plain-text item labelled eitri.
        clipboard().setPrimaryClip(ClipData.newPlainText("eitri", model.text))
    }
}
