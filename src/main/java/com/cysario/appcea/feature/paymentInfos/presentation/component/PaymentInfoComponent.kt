/*
 * A ConstraintLayout that inflates its own layout into itself and shows one payment info entry: a
 * title, a description, an optional action button and an optional icon. Assigning model redraws
 * these views and wires the button, so a tap forwards the entry's button model to buttonClick. The
 * listener reads buttonClick only at tap time, so buttonClick may be set before or after model.
 * The component can also open a confirm/cancel dialog through ElaDialogV2 and report which button
 * closed it.
 */
package com.cysario.appcea.feature.paymentInfos.presentation.component

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.cysario.appcea.databinding.ItemPaymentMethodInfoBinding
import com.cysario.appcea.feature.paymentInfos.presentation.model.ButtonUiModel
import com.cysario.appcea.feature.paymentInfos.presentation.model.DialogUiModel
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentInfoUiModel
import com.cysario.appcea.refactoring.platform.components.dialog.ElaDialogV2

import ela.cea.app.common.R as ElaR

class PaymentInfoComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot set to true, the inflated views become children of this component.
     */
    private val binding = ItemPaymentMethodInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    //region var
    var buttonClick: ((ButtonUiModel) -> Unit)? = null

    /**
     * Assigning null stores null but leaves the previous texts, icon and click listener on screen.
     */
    var model: PaymentInfoUiModel? = null
        set(value) {
            field = value
            value?.let {
                binding.apply {
                    titleTextView.text = it.title
                    descriptionTextView.text = it.description
                    button.text = it.buttonModel?.title.orEmpty()
                    // The button is shown only when its model has a non-null deeplink. If
                    // buttonModel is null, the title falls back to empty and the button is hidden.
                    button.isVisible = it.buttonModel?.deeplink != null
                    setIcon(it.icon)

                    // The listener captures this assigned model, and each new assignment replaces
                    // it.
                    button.setOnClickListener { _ ->
                        onButtonClick(it, this@PaymentInfoComponent)
                    }
                }
            }
        }
    //endregion

    //region listeners
    private fun onButtonClick(model: PaymentInfoUiModel, paymentInfoComponent: PaymentInfoComponent) = model.buttonModel?.let {
        // Nothing happens when the entry has no button model or when buttonClick is null.
        paymentInfoComponent.buttonClick?.invoke(it)
    }
    //endregion

    //region private fun
    private fun setIcon(res: Int?) {
        // A null icon hides iconCardView. Only a non-null id makes it
        // visible.
        binding.iconCardView.isVisible = res != null
        res?.let {
            binding.apply {
                icon.setImageResource(res)
                iconCardView.isVisible = true
            }
        }
    }

    fun showNavigateAlertDialog(
        dialogModel: DialogUiModel,
        alertCancelClick: ((Boolean) -> Unit)? = null,
        alertConfirmClick: (() -> Unit)? = null
    ) {
        // The context must be an Activity. Any other context makes this cast throw a
        // ClassCastException.
        ElaDialogV2(context as Activity)
            .setTextStyle(ElaR.font.greycliffcf_regular)
            .setTitle(dialogModel.title)
            .setBodyText(dialogModel.description)
            .setButtonConfirmText(dialogModel.confirmButton.title)
            .setButtonCancelText(dialogModel.cancelButton.title)
            .setCancelable(true)
            .setButtonThemeColor(
                ResourcesCompat.getColor(
                    resources,
                    com.cysario.appcea.R.color.green_text_indicator,
                    resources.newTheme()
                )
            )
            .build { moduleID, dialog ->
                when (moduleID) {
                    // Ids 0 and 2 both call alertCancelClick, passing true and false, so the
                    // caller can tell the two cancel paths apart. Id 1 is the confirm path. Each
                    // handled id dismisses the dialog, and any other id does nothing and leaves
                    // the dialog open.
                    0 -> {
                        alertCancelClick?.invoke(true)
                        dialog.dismiss()
                    }
                    1 -> {
                        alertConfirmClick?.invoke()
                        dialog.dismiss()
                    }
                    2 -> {
                        alertCancelClick?.invoke(false)
                        dialog.dismiss()
                    }
                }
            }
    }
    //endregion
}
