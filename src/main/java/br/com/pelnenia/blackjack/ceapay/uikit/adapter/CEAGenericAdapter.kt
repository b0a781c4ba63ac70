/*
 * Backs a RecyclerView that mixes many row kinds from one list of AdaptableItem. Each item reports
 * an int type through itemType(). onCreateViewHolder turns that int into a holder, either by
 * inflating an XML layout or by building a component view in code. onBindViewHolder then picks the
 * bind call by the holder's class and casts the item to the model that holder expects. Rows whose
 * bind accepts it get the shared clickListener, some also get a last-row flag, and on attach
 * ParentMatcher holders are resized before the whenRecyclerIsRendered hook runs.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.IntDef
import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AccordionViewEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.BeneficiaryEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.CustomProgressBarItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.DialogSelectorItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.HelpItemTextHelperEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.IconLabelEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageCardItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueBoldItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueHorizontalIconItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LoanCardItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PaymentMethodItemEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PermissionItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingListItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingViewEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.RadioButtonEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.SeeTooItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ServiceCardItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ShortcutEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.TitleLabelValueBoldItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.TutorialViewEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAAccordionViewViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAArrowRightItemViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEABeneficiaryViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAButtonGenericViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAContractedLoanCardViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEACustomProgressBarViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEADialogSelectorItemViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAIconLabelViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAImageCardListViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAImageShortcutViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEALabelValueBoldViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEALabelValueHorizontalIconViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEALabelValueSeparatorViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEALabelViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEANewHelpItemViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAPaymentMethodViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAPermissionListViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAPostingsItemViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAPostingsViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEARadioButtonViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEASeeTooListViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEAServicesCardListViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEASimpleShortcutViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEATextInputViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEATitleLabelValueBoldViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.viewholders.CEATutorialItemViewHolder
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABeneficiaryItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAAccordionView
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEACustomProgressBar
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAIconLabelHorizontal
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueBold
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueHorizontalIcon
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueWithSeparator
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEANewHelpItemText
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAServicesCard
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATitleLabelValueBold

/**
 * clickListener defaults to a no-op, so screens that ignore taps can omit it. The same instance is
 * handed to every holder whose bind takes a listener.
 */
class CEAGenericAdapter(
    private val clickListener: (item: AdaptableItem) -> Unit = { _ -> }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The setter gets a different JVM name because the generated setItems(List) would clash with
    // the setItems function below. Assigning this property directly swaps the list without
    // notifying RecyclerView, so rows on screen keep their old content until something else
    // refreshes them; setItems does both steps.
    var items: List<AdaptableItem> = emptyList()
        @JvmName("assignItems") set
    // Read only at bind time and only for text input rows, so a change affects rows bound
    // afterwards, not rows already on screen.
    var shouldShowPicker = false

    // Invoked from onViewAttachedToWindow once per row attach, not once per layout pass. A first
    // screen showing eight rows fires it eight times, and each row scrolled into view fires it
    // again.
    var whenRecyclerIsRendered: () -> Unit = {}

    /** Replaces the rows and refreshes the list. */
    fun setItems(items: List<AdaptableItem>) {
        this.items = items
        // Full refresh: every visible row is rebound and no item animations run, because no
        // changed positions are reported.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    // The int from the item's itemType() must be one of the constants handled in
    // onCreateViewHolder. RecyclerView also uses this value to reuse holders between rows of the
    // same kind.
    override fun getItemViewType(position: Int) = items[position].itemType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // True for one position only. With five items lastIndex is 4, so only position 4 passes
        // true. Text input rows get the picker flag only when they are last and shouldShowPicker
        // is set. For example, with three rows and shouldShowPicker true, only position 2 gets
        // true.
        val isTheLastItem = position == items.lastIndex

        // Dispatch is on the holder's class, not on the item, so the item at this position must be
        // the model the matching holder casts to. A different model throws ClassCastException from
        // the as cast. Text input and button holders receive the item uncast.
        when (holder) {
            is CEAPostingsViewHolder -> holder.bindWith(item as PostingViewEntity)

            is CEAPostingsItemViewHolder -> holder.bindWith(item as PostingListItem)

            is CEASimpleShortcutViewHolder -> holder.bindWith(item as ShortcutEntity, clickListener)

            is CEAImageShortcutViewHolder -> holder.bindWith(item as ImageShortcutEntity, clickListener)

            is CEADialogSelectorItemViewHolder -> holder.bindWith(item as DialogSelectorItem, clickListener)

            is CEAArrowRightItemViewHolder -> holder.bindWith(item as GenericArrowRightListItem, clickListener)

            is CEALabelValueSeparatorViewHolder -> holder.bindWith(item as LabelValueItem, clickListener, isTheLastItem)

            is CEATextInputViewHolder -> holder.bindWith(item, isTheLastItem && shouldShowPicker)

            is CEAButtonGenericViewHolder -> holder.bind(clickListener, item)

            is CEANewHelpItemViewHolder -> holder.bind(item as HelpItemTextHelperEntity)

            is CEAAccordionViewViewHolder -> holder.bind(item as AccordionViewEntity)

            is CEALabelValueBoldViewHolder -> holder.bind(item as LabelValueBoldItem)

            is CEARadioButtonViewHolder -> holder.bind(item as RadioButtonEntity, clickListener)

            is CEAIconLabelViewHolder -> holder.bind(item as IconLabelEntity)

            is CEATitleLabelValueBoldViewHolder -> holder.bind(item as TitleLabelValueBoldItem)

            is CEALabelViewHolder -> holder.bindWith(item as LabelItem, clickListener)

            is CEABeneficiaryViewHolder -> holder.bind(item as BeneficiaryEntity)

            is CEAPaymentMethodViewHolder -> holder.bind(item as PaymentMethodItemEntity, clickListener, isTheLastItem)

            is CEATutorialItemViewHolder -> holder.bind(item as TutorialViewEntity)

            is CEALabelValueHorizontalIconViewHolder -> holder.bind(item as LabelValueHorizontalIconItem)

            is CEAServicesCardListViewHolder -> holder.bind(item as ServiceCardItem, clickListener)

            is CEAImageCardListViewHolder -> holder.bind(item as ImageCardItem, clickListener)

            is CEASeeTooListViewHolder -> holder.bind(item as SeeTooItem)

            is CEAPermissionListViewHolder -> holder.bind(item as PermissionItem)

            is CEAContractedLoanCardViewHolder -> holder.bind(item as LoanCardItem, clickListener)

            is CEACustomProgressBarViewHolder -> holder.bind(item as CustomProgressBarItem)

            else -> throw NullPointerException("CEAGenericAdapter viewHolder is null")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Built from the parent, so both inflated layouts and code-built components use the
        // RecyclerView's context and therefore its theme.
        val layoutInflater = LayoutInflater.from(parent.context)

        // Each branch either inflates a layout with attachToRoot false or constructs a component
        // in code from a context alone. With attachToRoot false, the view gets layout params
        // generated from parent and RecyclerView does the attaching. POSTINGS_WRAPPER and
        // ARROW_DOWN are listed in AdapterType but have no branch here, so they reach the else
        // branch and throw, as does any other int.
        return when (viewType) {
            POSTINGS -> CEAPostingsViewHolder(layoutInflater.inflate(R.layout.cea_postings_wrapper, parent, false))

            POSTINGS_ITEM -> CEAPostingsItemViewHolder(layoutInflater.inflate(R.layout.cea_postings_item, parent, false))

            SHORTCUT -> CEASimpleShortcutViewHolder(layoutInflater.inflate(R.layout.cea_shortcut_wrapper, parent, false))

            IMAGE_SHORTCUT -> CEAImageShortcutViewHolder(layoutInflater.inflate(R.layout.cea_image_shortcut_wrapper, parent, false))

            ADAPTER_SELECTOR_ITEM -> CEADialogSelectorItemViewHolder(layoutInflater.inflate(R.layout.cea_dialog_selector_item, parent, false))

            ARROW_RIGHT -> CEAArrowRightItemViewHolder(layoutInflater.inflate(R.layout.cea_arrow_right_wrapper, parent, false))

            LABEL_VALUE_SEPARATOR -> CEALabelValueSeparatorViewHolder(
                CEALabelValueWithSeparator(
                    layoutInflater.context
                )
            )

            // Every text input row is created with PickerType.STATE. Rows differ only by the
            // picker flag passed at bind time.
            TEXT_INPUT_ITEM -> CEATextInputViewHolder(
                CEATextField(layoutInflater.context),
                CEATextInputViewHolder.PickerType.STATE
            )

            CEA_BUTTON_ITEM -> CEAButtonGenericViewHolder(CEAButton(layoutInflater.context))

            CEA_HELP_ITEM -> CEANewHelpItemViewHolder(CEANewHelpItemText(layoutInflater.context))

            CEA_ACCORDION_ITEM -> CEAAccordionViewViewHolder(CEAAccordionView(layoutInflater.context))

            CEA_LABEL_VALUE_BOLD -> CEALabelValueBoldViewHolder(CEALabelValueBold(layoutInflater.context))

            CEA_RADIO_BUTTON -> CEARadioButtonViewHolder(CEARadioButton(layoutInflater.context))

            CEA_ICON_LABEL -> CEAIconLabelViewHolder(CEAIconLabelHorizontal(layoutInflater.context))

            CEA_TITLE_LABEL_VALUE_BOLD -> CEATitleLabelValueBoldViewHolder(CEATitleLabelValueBold(layoutInflater.context))

            CEA_LABEL -> CEALabelViewHolder(layoutInflater.inflate(R.layout.cea_label, parent, false))

            CEA_BENEFICIARY_ITEM -> CEABeneficiaryViewHolder(CEABeneficiaryItem(layoutInflater.context))

            CEA_PAYMENT_METHOD_ITEM -> CEAPaymentMethodViewHolder(layoutInflater.inflate(R.layout.cea_payment_method_item, parent, false))

            CEA_TUTORIAL_ITEM -> CEATutorialItemViewHolder(layoutInflater.inflate(R.layout.cea_tutorial_item, parent, false))

            CEA_LABEL_VALUE_HORIZONTAL_ICON -> CEALabelValueHorizontalIconViewHolder(CEALabelValueHorizontalIcon(layoutInflater.context))

            CEA_SERVICES_CARD -> CEAServicesCardListViewHolder(CEAServicesCard(layoutInflater.context))

            CEA_IMAGE_CARD -> CEAImageCardListViewHolder(layoutInflater.inflate(R.layout.cea_image_card_item, parent, false))

            CEA_SEE_TOO -> CEASeeTooListViewHolder(layoutInflater.inflate(R.layout.cea_see_too_item, parent, false))

            CEA_PERMISSION_ITEM -> CEAPermissionListViewHolder(layoutInflater.inflate(R.layout.cea_permission_item, parent, false))

            CEA_CONTRACTED_LOAN_CARD -> CEAContractedLoanCardViewHolder(layoutInflater.inflate(R.layout.cea_contracted_loan_card_item, parent, false))

            CEA_CUSTOM_PROGRESS_BAR -> CEACustomProgressBarViewHolder(CEACustomProgressBar(layoutInflater.context))

            else -> throw NullPointerException("Should not create adapter without a determined viewType")
        }
    }

    // Runs each time a row's view enters the window, including rows recycled back in while
    // scrolling. matchParent is applied before the render hook is invoked, and the superclass call
    // comes last.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ParentMatcher) {
            holder.matchParent()
        }

        whenRecyclerIsRendered.invoke()

        super.onViewAttachedToWindow(holder)
    }

    // The type ids are plain ints and each must be unique, because onCreateViewHolder branches on
    // them and RecyclerView pools holders by them.
    companion object {

        /**
         * The ids do not follow declaration order everywhere: IMAGE_SHORTCUT is 12 although it is
         * declared after CEA_ACCORDION_ITEM (11). Only uniqueness matters, not contiguity.
         */
        const val POSTINGS_WRAPPER = 0
        const val POSTINGS = 1
        const val POSTINGS_ITEM = 2
        const val SHORTCUT = 3
        const val ADAPTER_SELECTOR_ITEM = 4
        const val ARROW_RIGHT = 5
        const val ARROW_DOWN = 6
        const val LABEL_VALUE_SEPARATOR = 7
        const val TEXT_INPUT_ITEM = 8
        const val CEA_BUTTON_ITEM = 9
        const val CEA_HELP_ITEM = 10
        const val CEA_ACCORDION_ITEM = 11
        const val IMAGE_SHORTCUT = 12
        const val CEA_LABEL_VALUE_BOLD = 13
        const val CEA_RADIO_BUTTON = 14
        const val CEA_ICON_LABEL = 15
        const val CEA_TITLE_LABEL_VALUE_BOLD = 16
        const val CEA_LABEL = 17
        const val CEA_BENEFICIARY_ITEM = 18
        const val CEA_PAYMENT_METHOD_ITEM = 19
        const val CEA_TUTORIAL_ITEM = 20
        const val CEA_LABEL_VALUE_HORIZONTAL_ICON = 21
        const val CEA_SERVICES_CARD = 22
        const val CEA_IMAGE_CARD = 23
        const val CEA_SEE_TOO = 24
        const val CEA_PERMISSION_ITEM = 25
        const val CEA_CONTRACTED_LOAN_CARD = 26
        const val CEA_CUSTOM_PROGRESS_BAR = 27

        /**
         * With SOURCE retention this annotation only feeds lint and IDE checks on ints marked with
         * it. It is not kept in compiled classes and has no runtime effect.
         */
        @IntDef(
            POSTINGS_WRAPPER,
            POSTINGS,
            POSTINGS_ITEM,
            SHORTCUT,
            ADAPTER_SELECTOR_ITEM,
            ARROW_RIGHT,
            ARROW_DOWN,
            LABEL_VALUE_SEPARATOR,
            TEXT_INPUT_ITEM,
            CEA_BUTTON_ITEM,
            CEA_HELP_ITEM,
            CEA_ACCORDION_ITEM,
            IMAGE_SHORTCUT,
            CEA_LABEL_VALUE_BOLD,
            CEA_RADIO_BUTTON,
            CEA_ICON_LABEL,
            CEA_TITLE_LABEL_VALUE_BOLD,
            CEA_LABEL,
            CEA_BENEFICIARY_ITEM,
            CEA_PAYMENT_METHOD_ITEM,
            CEA_TUTORIAL_ITEM,
            CEA_LABEL_VALUE_HORIZONTAL_ICON,
            CEA_SERVICES_CARD,
            CEA_IMAGE_CARD,
            CEA_SEE_TOO,
            CEA_PERMISSION_ITEM,
            CEA_CONTRACTED_LOAN_CARD,
            CEA_CUSTOM_PROGRESS_BAR
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class AdapterType
    }

    // Opt-in for holders whose row view must be resized when attached. onViewAttachedToWindow
    // calls matchParent on every attach, so it may run many times for the same holder.
    interface ParentMatcher {
        fun matchParent()
    }
}
