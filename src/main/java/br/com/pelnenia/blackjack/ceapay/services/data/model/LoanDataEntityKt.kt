/*
 * Maps each LoanDataEntity to an ImageShortcutEntity, one for one, in the same order.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutEntity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero

fun List<LoanDataEntity>.toAdaptable() =
    this.map {
        // A null title becomes the empty string, and orZero is applied to the nullable iconAsset,
        // which is null whenever id is null.
        ImageShortcutEntity(
            title = it.title.orEmpty(),
            image = it.id?.iconAsset.orZero()
        )
    }
