/*
 * Converts an InsurancesListEntity into ImageShortcutEntity items and looks entries up by code.
 * Entries with a null name are dropped first. Each remaining entry is matched to an
 * ImageShortcutType by code, falling back to BAG, and that type supplies the shortcut's image and
 * mode.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutType

fun InsurancesListEntity.adaptable(): List<ImageShortcutEntity> =
    this
        .filterNot { it.name == null }
        .let { insurances ->
            mutableListOf<ImageShortcutEntity>()
                .also {
                    // Output keeps the filtered order, one shortcut per insurance, so duplicate
                    // codes give duplicate shortcuts.
                    insurances.forEach { insurance ->
                        val default = ImageShortcutType.values().firstOrNull { type -> insurance.code == type.code } ?: ImageShortcutType.BAG

                        it.add(
                            ImageShortcutEntity(
                                title = insurance.name.orEmpty(),
                                image = default.image,
                                mode = default.mode,
                                type = default
                            )
                        )
                    }
                }
        }

/**
 * Returns the first entry whose code equals the argument; if none matches, Kotlin's first throws
 * NoSuchElementException.
 */
fun InsurancesListEntity.findByCode(code: String) = first { it.code == code }
