package br.com.pelnenia.blackjack.ceapay.uikit.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * @return the last index of RecyclerView Adapter
 */
fun RecyclerView.Adapter<*>?.lastIndex(): Int =
    if (this == null) -1 else this.itemCount - 1
