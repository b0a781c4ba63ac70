/*
 * Wraps the single Fragment that is returned as output, so callers receive it inside one value.
 */
package tech.pritafen.eitri.android.publicModels

import androidx.fragment.app.Fragment

data class RunInFrameOutput (
    val fragment: Fragment
)
