/*
 * Builds arrow rows from enum entries, and vertical dividers for their lists.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Only the title and color carry over, so isTextBold stays true.
 */
fun GenericArrowRightListItem.EnumItem.asEntity(context: Context) =
    GenericArrowRightListItem(context.getString(titleRes), colorRes)

fun getItemDecorationForGenericArrowRightListItem(context: Context) =
    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
