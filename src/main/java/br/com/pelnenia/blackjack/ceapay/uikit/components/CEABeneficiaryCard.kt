/*
 * A card with a title and a vertical list of beneficiary items. The title is forwarded to its
 * TextView by a delegate, and setValues fills the RecyclerView.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.databinding.CeaBeneficiaryCardBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SET_MODE_VERTICAL

class CEABeneficiaryCard : ConstraintLayout {

    /**
     * Inflated and attached during construction, before the title delegate below reads tvTitle.
     */
    private var binding: CeaBeneficiaryCardBinding = CeaBeneficiaryCardBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? by TextViewDelegate(binding.tvTitle)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleRes
    )

    /**
     * Each call builds a new CEAGenericAdapter with no click callback, replacing any earlier
     * adapter and items. SET_MODE_VERTICAL is applied to the RecyclerView before the adapter is
     * attached.
     */
    fun setValues(items: List<AdaptableItem>) {
        val genericAdapter = CEAGenericAdapter().apply {
            setItems(items)
        }
        binding.rvBeneficiaries.apply {
            SET_MODE_VERTICAL()
            adapter = genericAdapter
        }
    }
}
