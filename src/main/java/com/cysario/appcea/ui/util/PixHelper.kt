/*
 * Decides whether Pix is allowed: a missing or disabled configuration allows it; otherwise
 * settings.pix must hold, and at self-checkout selfCheckoutPix must hold as well.
 */
package com.cysario.appcea.ui.util

import br.com.pelnenia.core.remoteConfig.model.PixConfiguration

fun pixRemoteToggleValidation(pixConfiguration: PixConfiguration?, isSelfCheckout: Boolean): Boolean {
    var pixRemoteConfig = true

    if (pixConfiguration?.enable == true) {
        pixRemoteConfig = if (isSelfCheckout) {
            pixConfiguration.settings.pix && pixConfiguration.settings.selfCheckoutPix
        } else {
            pixConfiguration.settings.pix
        }
    }

    return pixRemoteConfig
}
