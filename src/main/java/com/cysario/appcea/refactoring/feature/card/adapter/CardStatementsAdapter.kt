/*
 * Renders card statements as rows of the item_card_statement layout, skipping binding when the
 * row's item is null. One colour, green when isCredit is true and red otherwise, is shared by the
 * total and the international total, and the international line is shown only when isInternational
 * is true.
 */
package com.cysario.appcea.refactoring.feature.card.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCardStatementBinding
import com.cysario.appcea.refactoring.feature.card.domain.CardStatements
import com.cysario.appcea.refactoring.platform.base.BaseAdapter

class CardStatementsAdapter :
    BaseAdapter<CardStatements>(
            R.layout.item_card_statement,
            { view, item, itemView ->
                with(ItemCardStatementBinding.bind(itemView)) {
                    item?.run {
                        cardStatementName.text = item.description
                        cardStatementTotal.text = item.totalValue

                        // Resolved once against the row's context so both amount fields always use
                        // the same colour.
                        val color = ContextCompat.getColor(
                            root.context, if (isCredit) R.color.card_green
                            else R.color.card_red
                        )

                        cardStatementTotal.setTextColor(color)
                        cardStatementDate.text = date
                        cardStatementTotalInternational.text = internationalTotalFormatted
                        // GONE rather than INVISIBLE, so a domestic statement keeps no empty space
                        // for this line.
                        cardStatementTotalInternational.visibility =
                            (if (isInternational) View.VISIBLE else View.GONE)
                        cardStatementTotalInternational.setTextColor(color)
                    }
                }
            }
        )
