/*
 * Renders invoices as rows of the item_card_detail_invoice layout, binding each row through
 * ItemCardDetailInvoiceBinding and doing nothing when the row's item is null. The invoice status
 * drives the row: it picks the title text, background and colour, decides whether the pay button
 * appears, and reveals the best-day field for "open" invoices. The caller's clickAction receives
 * the bound invoice when pay is tapped.
 */
package com.cysario.appcea.refactoring.feature.card.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCardDetailInvoiceBinding
import com.cysario.appcea.refactoring.feature.card.domain.Invoice
import com.cysario.appcea.refactoring.platform.base.BaseAdapter
import ela.cea.app.common.util.extension.isVisible

class CardInvoicesAdapter(clickAction: (Invoice) -> Unit) :
    BaseAdapter<Invoice>(
            R.layout.item_card_detail_invoice,
            { view, item, itemView ->
                with(ItemCardDetailInvoiceBinding.bind(itemView)) {
                    item?.run {
                        cardDetailEmptyState.isVisible(false)
                        // The due-date title depends on dueDate being neither null nor empty,
                        // while the due-date text itself is set below in every case.
                        cardExpirationDateTitle.isVisible(!item.dueDate.isNullOrEmpty())

                        cardDetailInvoiceTitle.text = item.getStatusTitle()
                        cardDetailInvoiceTitle.background = item.getStatusTitleStyle()
                        cardDetailInvoiceTitle.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                if (isOpen) R.color.card_blue_light else R.color.white
                            )
                        )
                        cardDetailInvoiceTotal.text = item.getTotalFormatted()
                        cardExpirationDate.text = item.dueDate
                        cardDetailBestDay.text = bestBuyDayFormatted()

                        // Paying needs both a payable status and a barcode: "closed" with barcode
                        // "123" shows the disclaimer and button, "overdue" with a null or empty
                        // barcode hides them, and "open" always hides them.
                        if ((item.status == "closed" || item.status == "overdue") &&
                            !item.barcode.isNullOrEmpty()
                        ) {
                            cardDetailDisclaimer.visibility = View.VISIBLE
                            cardDetailPay.isVisible(true)
                            cardDetailPay.setOnClickListener {
                                // Inside run, this is the invoice being bound, so the tap hands
                                // that invoice to clickAction.
                                clickAction(this)
                            }
                        } else {
                            cardDetailDisclaimer.visibility = View.GONE
                            cardDetailPay.isVisible(false)
                            // Clears any listener left by an earlier bind of this row view.
                            cardDetailPay.setOnClickListener(null)
                        }

                        if (item.status == "open")
                            cardDetailBestDay.isVisible(true)
                    }
                }
            }
        )
