/*
 * Fills a CeaSnackbar builder with the look-add success message, read from the activity's strings,
 * and a close icon.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.R
import com.cysario.appcea.util.CeaSnackbar

internal class PdpLookAddSuccessSnackbar(
    private val activity: PdpActivity
) : (CeaSnackbar.Builder) -> Unit {

    override fun invoke(builder: CeaSnackbar.Builder) {
        builder.text = activity.getString(R.string.pdp_look_add_product_success)
        builder.iconRes = R.drawable.ic_close
    }
}
