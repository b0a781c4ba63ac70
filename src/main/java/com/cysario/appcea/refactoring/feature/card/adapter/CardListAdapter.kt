/*
 * Shows CardMapper items as item_card rows, handing each row to a new ItemCardBindingView that
 * fills its views and wires taps to clickAction.
 */
package com.cysario.appcea.refactoring.feature.card.adapter

import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCardBinding
import com.cysario.appcea.refactoring.feature.card.domain.CardMapper
import com.cysario.appcea.refactoring.platform.base.BaseAdapter

class CardListAdapter(clickAction: (CardMapper) -> Unit) :
    BaseAdapter<CardMapper>(
            R.layout.item_card,
            { view, item, viewItem ->
                ItemCardBindingView(ItemCardBinding.bind(viewItem)).run {
                    bind(item, clickAction)
                }
            }
        )
