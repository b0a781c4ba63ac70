/*
 * Defines the contract between the checkout payment screen and its presenter. View lists what the
 * presenter can drive: totals, card and CeaPay lists, ticket input and its error, payment-type
 * selection, gift card and credit sections, Pix discount, CeaPay stimulus display and navigation.
 * Presenter receives the user's actions, such as confirming a ticket, choosing one or two cards,
 * adding a card or editing credits. It also receives requests to load or send the payment.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment

import android.content.Intent

import androidx.lifecycle.LifecycleCoroutineScope

import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus
import br.com.pelnenia.core.remoteConfig.model.PixConfiguration

import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.domian.model.CreditViewModel
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType
import com.cysario.appcea.ui.adapter.CreditAdapter
import com.cysario.appcea.ui.adapter.GiftCardAdapter
import com.cysario.appcea.util.CAContract

interface CheckoutPaymentContract {

    interface View : CAContract.View {
        fun setTotal(total: String)
        /**
         * notify defaults to true when callers omit it; in Kotlin, overriding implementations
         * cannot redeclare this default.
         */
        fun setCeaPayList(data: List<CardViewModel>?, notify: Boolean = true)
        fun setCreditCardList(data: List<CardViewModel>?, notify: Boolean = true)
        fun gotoActivity(intent: Intent)
        fun gotoActivityForResult(intent: Intent, requestCode: Int)
        fun setCardVisibility(visible: Boolean)
        fun setPaymentType(type: CheckoutPaymentType)
        fun showTicketError()
        fun hideTickedError()
        fun setEnableButton(enable: Boolean)
        /**
         * The ticket text is read from and written to the view through this pair of methods.
         */
        fun getTicketText(): String
        fun setTicketText(ticket: String)
        /**
         * Card lists come back as MutableList and may be null, so callers must handle a missing
         * list.
         */
        fun getCeaCardList(): MutableList<CardViewModel>?
        fun setCeaCardList(cards: List<CardViewModel>?)
        fun getCreditCardList(): MutableList<CardViewModel>?
        fun getCeaPayList(): MutableList<CardViewModel>?
        fun endActivity()
        fun getGiftAdapter(): GiftCardAdapter
        fun getCreditAdapter(): CreditAdapter
        /**
         * selected may be null, while ltsType lists the payment types the component offers.
         */
        fun initPaymentOptionsComponent(selected: CheckoutPaymentType?, ltsType: List<CheckoutPaymentType>)
        fun initCeaPayStimulus()
        /**
         * availableLimit arrives as an already formatted String, while date and time may be null.
         */
        fun setCeaPayAvailableLimit(availableLimit: String, date: String?, time: String?, isBlocked: Boolean, isPositive: Boolean)
        fun showCeaPayStimulusToast(status: CeaPayUserStatus, data: CeaPayStimulus.CeaPayStimulusSettings?)
        fun getLifeCycleScope(): LifecycleCoroutineScope
        fun togglePayment(show: Boolean)
        fun showDialogAutoFillCvv(card: CardViewModel, cardAdapterPosition: Int)
        fun notifyCreditCardChanged()
        fun toggleTwoCards(loggedTwoCards: Boolean)
        fun toggleGiftVisibility(show: Boolean)
        fun setCreditsVisibility(show: Boolean)
        fun enableGiftCard(show: Boolean)
        fun setDiscountPixEnabled(settings: PixConfiguration?)
        fun setGiftWithPixEnabled(enabled: Boolean)
        fun showErrorMessage(appError: AppError)
        fun showMessage(message: String?)
    }

    interface Presenter : CAContract.Presenter {
        fun okTicketOnClick()
        fun confirmOnClick()
        fun oneCardOnClick(clicked: Boolean)
        fun twoCardsOnClick()
        fun addCardOnClick()
        fun sendPaymentCheckout(isGift: Boolean, isCheckout: Boolean)
        fun addItemCredit(item: CreditViewModel)
        fun removeItemCredit(item: CreditViewModel)
        fun getPaymentCheckout()
        fun togglePaymentMethods(type: CheckoutPaymentType)
        /**
         * Unlike every other presenter method this one is suspend, so it must be called from a
         * coroutine, for example one launched in the scope returned by getLifeCycleScope.
         */
        suspend fun initCeaPayStimulus()
    }
}
