/*
 * Shows a label, an optional value and a horizontal list of items, with a loader that can replace
 * that content. Callers fill it with bindWith. They then switch between content, loading and error
 * states with toggleLoader and showError. onTryAgainClick passes a retry callback to the loader.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.databinding.CeaLabelValueHorizontalIconListBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueHorizontalIconItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate

class CEALabelValueHorizontalIconList : ConstraintLayout {

    /**
     * Declared before the label and value delegates so the binding already exists when they are
     * built from its views. Inflation attaches the layout to this view.
     */
    private var binding = CeaLabelValueHorizontalIconListBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var label: String? by TextViewDelegate(binding.tvLabel)

    var value: String? by TextViewDelegate(binding.tvValue)

    fun bindWith(
        label: String,
        value: String? = null,
        items: List<LabelValueHorizontalIconItem>,
        onClicked: () -> Unit = {}
    ) {
        this.label = label
        this.value = value

        binding.run {
            // Each call builds a fresh adapter, so items from an earlier bind are replaced, not
            // merged.
            rvItemsList.adapter = CEAGenericAdapter().apply {
                setItems(items)
            }
        }

        binding.vClick.setOnClickListener { onClicked() }
    }

    fun onTryAgainClick(onTryAgainClick: () -> Unit) {
        binding.loader.onBtReloadClick { onTryAgainClick() }
    }

    /**
     * Unlike toggleLoader, this passes the inverse flag to showLoader. For example,
     * showError(true) hides the content and makes the loader visible, but with showLoader(false).
     */
    fun showError(isError: Boolean) {
        binding.contentGroup.isVisible = !isError
        binding.loader.isVisible = isError
        binding.loader.showLoader(!isError)
    }

    fun toggleLoader(isLoading: Boolean) {
        binding.contentGroup.isVisible = !isLoading
        binding.loader.isVisible = isLoading
        binding.loader.showLoader(isLoading)
    }
}
