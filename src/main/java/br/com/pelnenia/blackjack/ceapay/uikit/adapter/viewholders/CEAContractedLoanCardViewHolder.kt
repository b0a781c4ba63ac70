/*
 * Shows a LoanCardItem in the contracted-loan card layout. Texts are copied from the item, the
 * amount goes through toMoneyFormat, and a click on the card root passes that same item to the
 * listener.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.databinding.CeaContractedLoanCardItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LoanCardItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat

class CEAContractedLoanCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding = CeaContractedLoanCardItemBinding.bind(itemView)

    fun bind(loanItem: LoanCardItem, clickListener: (AdaptableItem) -> Unit) {
        with(binding) {
            this.root.setOnClickListener {
                clickListener.invoke(loanItem)
            }
            tvTitle.text = loanItem.title
            tvValue.text = loanItem.value.toMoneyFormat()
            tvAdhesionDate.text = loanItem.adhesionDate
            tvInsuranceDetails.text = loanItem.description
            // A null or empty description hides the details line with GONE, so it takes no space.
            // Any other text makes the line visible again, which matters when a recycled holder
            // had hidden it before.
            tvInsuranceDetails.visibility = if (loanItem.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvClickable.text = loanItem.clickable
        }
    }
}
