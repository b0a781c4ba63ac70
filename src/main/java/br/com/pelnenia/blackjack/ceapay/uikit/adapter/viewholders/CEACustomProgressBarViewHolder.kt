/*
 * Binds a CustomProgressBarItem to a CEACustomProgressBar. Three money values are either formatted
 * or masked, fixed labels come from string resources, and title, description and icon come from
 * the item's limits. The bar's progress is derived from the total and used limits. The holder
 * implements ParentMatcher by passing matchParent to the view's setMatchParent extension.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.CustomProgressBarItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEACustomProgressBar
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setMatchParent
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat

class CEACustomProgressBarViewHolder(val view: CEACustomProgressBar) : RecyclerView.ViewHolder(view), CEAGenericAdapter.ParentMatcher {
    fun bind(item: CustomProgressBarItem) {
        view.apply {
            // When isCensored is true, used, available and total limit all show the same
            // four_asterisks string instead of a formatted amount.
            this.firstValue = if (!item.isCensored) {
                    item.limits.usedLimit.toMoneyFormat()
                } else {
                    this.context.getString(R.string.four_asterisks)
                }
            this.secondValue = if (!item.isCensored) {
                    item.limits.availableLimit.toMoneyFormat()
                } else {
                    this.context.getString(R.string.four_asterisks)
                }

            this.totalLimitValue = if (!item.isCensored) {
                    item.limits.totalLimit.toMoneyFormat()
                } else {
                    this.context.getString(R.string.four_asterisks)
                }

            // A null limit type or icon becomes 0 through orZero before the drawable lookup.
            this.topIcon = context.getDrawableCompat(
                    item.limits.type?.icon.orZero()
                )
            this.totalLimitLabel = context.getString(R.string.total_limit_label)
            this.firstReferenceValue = context.getString(R.string.home_limit_used_label)
            this.secondReferenceValue = context.getString(R.string.home_limit_available_label)
            this.label = item.limits.title
            this.subLabel = item.limits.description
            this.showDivider = item.showDivider
            // Progress is computed from the real total and used limits even when the amounts are
            // censored. Either limit is treated as 0 when null before getLimitPercentage runs, and
            // updateBar is passed through unchanged.
            this.setProgress(
                AccountValuesModel.getLimitPercentage(
                    item.limits.totalLimit.orZero(),
                    item.limits.usedLimit.orZero()
                ),
                item.updateBar
            )
        }
    }

    override fun matchParent() {
        view.setMatchParent()
    }
}
