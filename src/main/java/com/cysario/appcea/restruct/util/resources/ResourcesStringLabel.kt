/*
 * Turns domain label requests into localized text from Android string resources.
 */
package com.cysario.appcea.restruct.util.resources

import android.content.Context
import androidx.annotation.StringRes
import com.cysario.appcea.R
import com.cysario.domain.boundary.IResourcesStringLabel

class ResourcesStringLabel(var context: Context): IResourcesStringLabel {
    private fun resVarArg(@StringRes stringId: Int, vararg arguments: Any?): String {
        // The spread operator passes each vararg as a separate format argument to
        // Context.getString.
        return context.getString(stringId, *arguments)
    }

    /**
     * Fills the text_max_length format with the number, e.g. maxLength(50) puts 50 into that
     * string.
     */
    override fun maxLength(maxLength: Int): String {
        return resVarArg(R.string.text_max_length, maxLength)
    }
}
