/*
 * A bottom sheet that lists payment methods. newInstance stores a selection callback and two flags
 * as plain properties. init reads them when the view is created and builds the list. Tapping a row
 * passes the item to the callback and then dismisses the sheet.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaPaymentMethodBottomSheetBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PaymentMethodItemEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.base.BaseBottomSheetDialogFragment

class CEAPaymentMethodBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {
        const val PAYMENT_METHOD_BOTTOM_SHEET_TAG = "PAYMENT_METHOD_BOTTOM_SHEET_TAG"

        fun newInstance(
            isParcelable: Boolean,
            isPix: Boolean,
            onSelected:(item: PaymentMethodItemEntity) -> Unit
        ): CEAPaymentMethodBottomSheet {
            return CEAPaymentMethodBottomSheet().apply {
                this.onItemClicked = onSelected
                this.isParcelable = isParcelable
                this.isPix = isPix
            }
        }
    }


    private lateinit var binding: CeaPaymentMethodBottomSheetBinding
    /**
     * Defaults to a no-op, so a tap does nothing beyond dismissing unless a callback is set.
     */
    var onItemClicked: ((item: PaymentMethodItemEntity) -> Unit) = { }
    var isParcelable = true
    var isPix = true

    /**
     * The cast holds because init only adds PaymentMethodItemEntity values. The callback runs
     * before dismiss.
     */
    private val adapter = CEAGenericAdapter { item ->
        onItemClicked(item as PaymentMethodItemEntity)
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.CEABottomSheetTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CeaPaymentMethodBottomSheetBinding.inflate(inflater)

        init()
        return binding.root
    }

    private fun init(){
        binding.rvItems.adapter = adapter
        // The order is PIX if isPix, then TICKET always, then INSTALLMENTS if isParcelable. For
        // example, isPix=false and isParcelable=true gives [TICKET, INSTALLMENTS], and both false
        // gives only TICKET.
        val listOfItems = mutableListOf<AdaptableItem>().apply {

            if (isPix){
               add(PaymentMethodItemEntity.PIX)
            }
            add(PaymentMethodItemEntity.TICKET)
            if (isParcelable){
                add(PaymentMethodItemEntity.INSTALLMENTS)
            }
        }
        adapter.setItems(listOfItems)
        // Closing this way dismisses the sheet without calling onItemClicked.
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
