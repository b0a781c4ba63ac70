/*
 * Turns ShortcutType values into ShortcutEntity rows, resolving each title string through the
 * Context.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import android.content.Context

fun List<ShortcutEntity.ShortcutType>.asShortcutEntities(context: Context): List<ShortcutEntity> =
    map { it.asShortcutEntity(context) }

/**
 * mode defaults to the type's own colour resource, which is 0 for every listed entry.
 */
fun ShortcutEntity.ShortcutType.asShortcutEntity(
    context: Context,
    mode: Int = this.mode
) : ShortcutEntity =
    ShortcutEntity(context.getString(titleRes), mode, this)
