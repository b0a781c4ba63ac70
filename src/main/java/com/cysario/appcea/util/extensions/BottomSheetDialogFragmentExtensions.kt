/*
 * Shows a bottom sheet only when the fragment is not already added.
 */
package com.cysario.appcea.util.extensions

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.safeShow(manager: FragmentManager, tag: String? = null) {
    val bottomSheet = manager.takeIf { !isAdded }
    bottomSheet?.let {
        show(it, tag)
        // Commits the show at once so isAdded turns true, which makes a repeated call do nothing.
        it.executePendingTransactions()
    }
}
