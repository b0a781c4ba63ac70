/*
 * Shows the shopper's saved payment cards as RecyclerView rows, followed by one last footer row
 * that opens the add-card flow. Binding a row sets the logo, the masked number, the CVV, the
 * installment condition and the selection look from the CardViewModel. Taps and edits go to the
 * presenter of the hosting CheckoutPaymentActivity, so the context must be that activity. The CVV
 * and amount listeners are attached once per holder and look up the row's item by adapter position
 * when they fire. State that spans rows (itemList, listHolderValue, twoCards and the limit
 * strings) lives in the adapter, and setCeaPayAvailableLimit rebinds every row.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.CardViewModel;
import com.cysario.appcea.domian.model.InstallmentsViewModel;
import com.cysario.appcea.refactoring.feature.ceapay.presentation.bottomsheet.CeaPayBottomSheetDialog;
import com.cysario.appcea.refactoring.feature.ceapay.presentation.bottomsheet.CeaPayBottomSheetModel;
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.CheckoutPaymentActivity;
import com.cysario.appcea.util.CurrencyFormatter;
import com.cysario.appcea.util.MoneyTextWatcher;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.TrackingError;

import ela.cea.app.common.util.extension.BooleanExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CheckoutCardAdapter extends RecyclerView.Adapter<CheckoutCardAdapter.CardVH> {

    /**
     * The two view-type constants only need to differ from each other; getItemViewType returns one
     * of them and onCreateViewHolder and CardVH branch on it.
     */
    public static final int TYPE_ITEM = 333;
    public static final int TYPE_FOOTER = 222;
    /**
     * One item row per element. The footer sits at index size(), so a null list yields no rows at
     * all, footer included.
     */
    private List<CardViewModel> itemList;
    private Context mContext;
    /**
     * Holds, per adapter position, the amount last bound or typed into etValue. The focus-loss
     * listener compares it with the card's value to decide whether to call updateValue.
     */
    private final SparseArray<Double> listHolderValue = new SparseArray();
    private String installmentSelect;
    List<View> footers = new ArrayList<>();
    /**
     * When true, each row shows the amount field and the cancel-selection button. The setter does
     * not notify, so the caller must trigger a rebind.
     */
    private boolean twoCards;
    /**
     * A null limit hides every limit view. Date and time must both be non-null for the "updated"
     * line to appear, and all four fields are written together by setCeaPayAvailableLimit.
     */
    private String ceaPayAvailableLimit = null;
    /**
     * Chooses between the positive and negative limit colors in setCeaPayLimitTextView.
     */
    private boolean ceaPayAvailableLimitPositive = true;
    private String ceaPayLimitUpdatedDate = null;
    private String ceaPayLimitUpdatedTime = null;



    public boolean isTwoCards() {
        return twoCards;
    }

    /**
     * Stores the flag only; rows already bound keep their layout until the next bind.
     */
    public void setTwoCards(boolean twoCards) {
        this.twoCards = twoCards;
    }

    /**
     * Only the last position is the footer, because getItemCount reports one more than the list
     * size.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Example: with 2 cards, positions 0 and 1 are items and position 2 is the footer.
     */
    private boolean isPositionFooter(int position) {
        return position == itemList.size();
    }

    /**
     * Keeps the given list reference and context as they are. Most row actions later cast the
     * context to CheckoutPaymentActivity, so any other context fails when those run.
     */
    public CheckoutCardAdapter(Context context, List<CardViewModel> itens, String installmentSelect) {
        this.itemList = itens;
        this.mContext = context;
        this.installmentSelect = installmentSelect;
    }

    /**
     * One holder class serves both layouts. Item holders fill every card field and leave tvAddCard
     * null, footer holders do the opposite, and lnParent is looked up for both.
     */
    public static class CardVH extends RecyclerView.ViewHolder {
        LinearLayout lnParent;
        Button btnOpenChild;
        ImageView ivCardType;
        TextView tvCardNumber;
        RelativeLayout rlCardCondition;
        View rlCardCVV;
        ImageButton btnMoreInfo;
        TextInputLayout tiCVV;
        EditText etCVV;
        TextView tvCondition;
        Button btnCondition;
        Button btnRemoveCard;
        Button btnCancelSelectCard;
        LinearLayout lnValue;
        EditText etValue;
        TextView tvCeaPayAvailableLimitLabel;
        TextView tvCeaPayAvailableLimit;
        TextView tvCeaPayAvailableLimitUpdated;
        TextView tvCardExtraMessage;
        MaterialButton btnAutoFill;
        TextView textViewCvvTip;

        TextView tvAddCard;
        public View view;

        /**
         * viewType must match the layout inflated for itemView; otherwise the lookups return null
         * for views that the bind code uses.
         */
        public CardVH(@NonNull View itemView, int viewType) {
            super(itemView);
            view = itemView;

            lnParent = itemView.findViewById(R.id.lnParent);

            if (viewType == TYPE_ITEM) {
                btnOpenChild = itemView.findViewById(R.id.btnOpenChild);
                ivCardType = itemView.findViewById(R.id.ivCardType);
                tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
                rlCardCondition = itemView.findViewById(R.id.rlCardCondition);
                rlCardCVV = itemView.findViewById(R.id.rlCardCVV);
                btnMoreInfo = itemView.findViewById(R.id.btnMoreInfo);
                tiCVV = itemView.findViewById(R.id.tiCVV);
                etCVV = itemView.findViewById(R.id.etCVV);
                tvCondition = itemView.findViewById(R.id.tvCondition);
                btnCondition = itemView.findViewById(R.id.btnCondition);
                btnRemoveCard = itemView.findViewById(R.id.btnRemoveCard);
                btnCancelSelectCard = itemView.findViewById(R.id.btnCancelSelectCard);
                lnValue = itemView.findViewById(R.id.lnValue);
                etValue = itemView.findViewById(R.id.etValue);
                tvCeaPayAvailableLimitLabel = itemView.findViewById(R.id.tvCeaPayAvailableLimitLabel);
                tvCeaPayAvailableLimit = itemView.findViewById(R.id.tvCeaPayAvailableLimit);
                tvCeaPayAvailableLimitUpdated = itemView.findViewById(R.id.tvCeaPayAvailableLimitUpdated);
                tvCardExtraMessage = itemView.findViewById(R.id.tvCardExtraMessage);
                btnAutoFill = itemView.findViewById(R.id.btnAutoFill);
                textViewCvvTip = itemView.findViewById(R.id.textViewCvvTip);
            } else {
                // The footer's add-card control has id btnAddCard but is typed as a TextView; only
                // its click listener is used.
                tvAddCard = itemView.findViewById(R.id.btnAddCard);
            }

        }
    }

    public String getInstallmentSelect() {
        return installmentSelect;
    }

    public void setInstallmentSelect(String installmentSelect) {
        this.installmentSelect = installmentSelect;
    }

    /**
     * An empty but non-null list still returns 1, so the footer alone is shown.
     */
    @Override
    public int getItemCount() {
        if (itemList == null) {
            return 0;
        }

        return itemList.size() + 1;
    }

    public List<CardViewModel> getItemList() {
        return itemList;
    }

    /**
     * Replaces the reference without notifying; call a notify method afterwards so the rows and
     * the footer position refresh.
     */
    public void setItemList(List<CardViewModel> itemList) {
        this.itemList = itemList;
    }

    /**
     * Text and focus listeners are added here rather than in onBindViewHolder, so recycling does
     * not stack duplicate watchers on the same EditText.
     */
    @NonNull
    @Override
    public CardVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_checkout_card, parent, false);
            CardVH listItem = new CardVH(view, viewType);
            setCvvTextChangedListener(listItem);
            setValueFieldMask(listItem);
            setValueFocusChangeListener(listItem);
            return listItem;

        }

        // Any view type other than TYPE_ITEM gets the footer layout.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_checkout_card_footer, parent, false);
        return new CardVH(view, viewType);
    }

    /**
     * Holders are recycled, so every visible state is set or reset here from the model instead of
     * trusting what the previous card left behind.
     */
    @Override
    public void onBindViewHolder(@NonNull CardVH holder, int position) {
        if (isPositionFooter(position)) {
            // The footer only needs its click handler; it carries no card data.
            holder.tvAddCard.setOnClickListener(this::addCardAction);
        } else {
            // Pulling focus to the row container takes it off etValue or etCVV, which can fire the
            // amount field's focus-loss listener before rebinding.
            holder.lnParent.requestFocus();
            CardViewModel item = itemList.get(position);

            // Hides the limit views and the info button first. Only the "403" branch below turns
            // them back on, so recycled rows never keep them.
            setCeaPayAvailableLimitLayout(holder, false);
            holder.btnMoreInfo.setVisibility(View.GONE);
            // Picks the logo drawable and its dimension resources by the payment system code; each
            // branch sizes the image from its own dimens.
            if (item.getPaymentSystem().equals("2")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_visa);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.visa_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.visa_height);
            } else if (item.getPaymentSystem().equals("3")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_diners_club);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.diners_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.diners_height);
            } else if (item.getPaymentSystem().equals("4")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_mastercard);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.master_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.master_height);
            } else if (item.getPaymentSystem().equals("8")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_hipercard);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.hiper_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.hiper_height);
            } else if (item.getPaymentSystem().equals("9")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_card_elo);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.elo_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.elo_height);
            } else if (item.getPaymentSystem().equals("401")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_cartao_cea);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.cea_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.cea_height);
            } else if (item.getPaymentSystem().equals("403")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_cea_pay);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.cea_pay_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.cea_pay_height);
                // For "403" the limit shows only when the item's getShowUserLimit is true and a
                // limit string has been set.
                setCeaPayAvailableLimitLayout(holder, item.getShowUserLimit());
                setCvvForCeaPay(holder.btnMoreInfo);
            } else {
                // Codes not listed above get this fallback logo, sized to its own drawable.
                holder.ivCardType.setBackgroundResource(R.drawable.ic_farma_credito);
                holder.ivCardType.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.ivCardType.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // The width and height were changed directly on the existing LayoutParams, so a
            // relayout must be requested for them to take effect.
            holder.ivCardType.requestLayout();

            try {
                // Shows the last four characters, e.g. "1234567812345678" becomes "**** 5678". A
                // null number or one of three characters or fewer leaves tvCardNumber unchanged.
                if (item.getCardNumber() != null && item.getCardNumber().length() > 3) {
                    String textCard = "**** " + (item.getCardNumber()).substring(item.getCardNumber().length() - 4, item.getCardNumber().length());
                    holder.tvCardNumber.setText(textCard);
                }
            } catch (Exception ex){
                // Failures while masking are reported and binding carries on.
                TrackingError.INSTANCE.send(ex);
            }

            // setText fires the CVV watcher, which acts only when the row is selected.
            holder.etCVV.setText(item.getValidationCode());

            String cardCondition = "";
            // When the card already has an installment count and value above zero, its stored
            // description is reused. Otherwise the first option is used, e.g. 3 installments of
            // 50.0 gives "3x de " + the formatted 50.0 + the tax info. Both paths register the
            // condition with the presenter with the last flag false.
            List<InstallmentsViewModel> installmentsList = ((CheckoutPaymentActivity) mContext).getPresenter().getInstallmentsByPaymentSystem(itemList.get(position));
            if (installmentsList != null && installmentsList.size() > 0) {
                if (item.getInstallmentsValue() > 0 && item.getInstallments() > 0) {
                    cardCondition = item.getInstallmentDescription();
                    ((CheckoutPaymentActivity) mContext).getPresenter().setCondition(item.getInstallments(), cardCondition, item.getInstallmentsValue(), position, false);
                } else {
                    cardCondition = installmentsList.get(0).getNumberOfInstallments() + "x de " + CurrencyFormatter.format(installmentsList.get(0).getValue()) + installmentsList.get(0).getInstallmentTaxInfo();
                    ((CheckoutPaymentActivity) mContext).getPresenter().setCondition(installmentsList.get(0).getNumberOfInstallments(), cardCondition, installmentsList.get(0).getValue(), position, false);
                }
            }
            // Stays empty when the presenter returns no installments for this card.
            holder.tvCondition.setText(cardCondition);

            // Toggles the row. Collapsing asks the presenter to deselect and hides the panel only
            // when that returns true; the confirm button is revalidated either way. Expanding
            // selects the card with an empty CVV and resets the condition to the first installment
            // option.
            holder.btnOpenChild.setOnClickListener(v ->
            {
                if (holder.rlCardCondition.isShown()) {
                    if (((CheckoutPaymentActivity) mContext).getPresenter().deselectCard(item)) {
                        holder.lnParent.setBackgroundResource(R.drawable.shape_controller_cart);
                        holder.rlCardCondition.setVisibility(View.GONE);
                    }
                    ((CheckoutPaymentActivity) mContext).getPresenter().validateConfirmBtn(null);
                } else {
                    holder.lnParent.setBackgroundResource(R.drawable.shape_controller_cart_green);
                    holder.rlCardCondition.setVisibility(View.VISIBLE);
                    ((CheckoutPaymentActivity) mContext).getPresenter().selectCard(item, "", false, holder.getAbsoluteAdapterPosition());
                    if (installmentsList != null && installmentsList.size() > 0) {
                        String selectedCondition = Integer.toString(installmentsList.get(0).getNumberOfInstallments()) + "x de " + CurrencyFormatter.format(installmentsList.get(0).getValue()) + installmentsList.get(0).getInstallmentTaxInfo();
                        ((CheckoutPaymentActivity) mContext).getPresenter().setCondition(installmentsList.get(0).getNumberOfInstallments(), selectedCondition, installmentsList.get(0).getValue(), position, false);
                    }
                }
            });

            // In both branches a zero value is prefilled with the first installment's amount, so
            // etValue holds a figure even while it is hidden.
            if (twoCards) {
                holder.lnValue.setVisibility(View.VISIBLE);
                if (item.getValue() == 0) {
                    if (installmentsList != null && installmentsList.size() > 0) {
                        holder.etValue.setText(CurrencyFormatter.format(installmentsList.get(0).getValue()));
                    }
                } else {
                    holder.etValue.setText(CurrencyFormatter.format(item.getValue()));
                }

                // Done moves focus off the field, which runs the focus-loss listener and may push
                // the new amount. Returning false leaves the keyboard's default handling in place.
                holder.etValue.setOnEditorActionListener((textView, actionId, keyEvent) -> {

                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        holder.lnParent.requestFocus();
                    }
                    return false;

                });

                holder.btnCancelSelectCard.setVisibility(View.VISIBLE);
            } else {
                holder.lnValue.setVisibility(View.GONE);
                holder.btnCancelSelectCard.setVisibility(View.GONE);
                if (item.getValue() == 0) {
                    if (installmentsList != null && installmentsList.size() > 0) {
                        holder.etValue.setText(CurrencyFormatter.format(installmentsList.get(0).getValue()));
                    }
                } else {
                    holder.etValue.setText(CurrencyFormatter.format(item.getValue()));
                }
            }

            // Runs after the setText calls above, whose MoneyTextWatcher callback stored the
            // parsed text. This overwrites that entry with the model value, so the baseline
            // matches the card until the user edits.
            listHolderValue.put(holder.getAbsoluteAdapterPosition(), item.getValue());

            // The selection look comes from the model, which overrides any expand or collapse left
            // on a recycled holder.
            if (item.isSelected()) {
                holder.lnParent.setBackgroundResource(R.drawable.shape_controller_cart_green);
                holder.rlCardCondition.setVisibility(View.VISIBLE);
            } else {
                holder.lnParent.setBackgroundResource(R.drawable.shape_controller_cart);
                holder.rlCardCondition.setVisibility(View.GONE);
            }

            // Cards flagged isCeaCard get no CVV section.
            holder.rlCardCVV.setVisibility(!item.isCeaCard() ? View.VISIBLE : View.GONE);

            // Handlers are set on every bind so they capture this row's current item; the remove
            // and autofill handlers also capture the bind-time position.
            holder.btnCondition.setOnClickListener(v -> {
                valueEditAction(holder, item, v);
            });

            holder.btnRemoveCard.setOnClickListener(v -> {
                removeCardAction(item, position, v);
            });

            holder.btnCancelSelectCard.setOnClickListener(v -> {
                cancelSelectionAction(item, v);
            });

            holder.btnAutoFill.setOnClickListener(v -> {
                autoFillCvvAction(item, position, v);
            });

            // The autofill button and the CVV tip show only for payment system "403".
            boolean visibilityCondition = item.getPaymentSystem().equals("403");
            setAutoFillCvv(holder, visibilityCondition);
        }
    }

    /**
     * Does nothing when the context is not a CheckoutPaymentActivity, unlike the row actions,
     * which cast it directly.
     */
    private void addCardAction(View view) {
        if(mContext instanceof CheckoutPaymentActivity){
            ((CheckoutPaymentActivity)mContext).addCardOnClick();
        }
    }

    /**
     * Turns the flag into a View visibility constant and applies it to both the button and the tip
     * together.
     */
    private void setAutoFillCvv(CardVH holder, Boolean isVisible){
        int visibility = BooleanExtensionsKt.toVisibility(isVisible);
        holder.btnAutoFill.setVisibility(visibility);
        holder.textViewCvvTip.setVisibility(visibility);
    }

    /**
     * The presenter gets the card and its bind-time position and shows the autofill dialog.
     */
    private void autoFillCvvAction(CardViewModel cardInfo, int position, View view){
        ((CheckoutPaymentActivity) mContext).getPresenter().showAlertDialogForAutoFillCvv(cardInfo, position);
    }

    private void removeCardAction(CardViewModel cardInfo, int position, View view) {
        ((CheckoutPaymentActivity) mContext).getPresenter().removeCard(cardInfo, position);
    }

    /**
     * The bind always calls this first with false, which hides the "updated" line. A later call
     * with true shows it only when both date and time are set; otherwise it stays hidden.
     */
    private void setCeaPayAvailableLimitLayout(CardVH holder, Boolean showCeaPayAvailableLimit) {
        if (ceaPayAvailableLimit != null && showCeaPayAvailableLimit) {
            setCeaPayLimitTextView(holder.tvCeaPayAvailableLimit);
            if (ceaPayLimitUpdatedDate!= null && ceaPayLimitUpdatedTime!= null) {
                // Fills the string resource's two placeholders with the stored date and time.
                var updatedText = mContext.getString(R.string.cea_pay_available_limit_update, ceaPayLimitUpdatedDate, ceaPayLimitUpdatedTime);
                holder.tvCeaPayAvailableLimitUpdated.setText(updatedText);
                holder.tvCeaPayAvailableLimitUpdated.setVisibility(View.VISIBLE);
            }
            holder.tvCeaPayAvailableLimitLabel.setVisibility(View.VISIBLE);
        } else {
            holder.tvCeaPayAvailableLimit.setVisibility(View.GONE);
            holder.tvCeaPayAvailableLimitUpdated.setVisibility(View.GONE);
            holder.tvCeaPayAvailableLimitLabel.setVisibility(View.GONE);
        }
        // Re-enables the expand button on every call, whatever the limit state.
        holder.btnOpenChild.setEnabled(true);
    }

    /**
     * Shows the stored limit text as it is, colored by ceaPayAvailableLimitPositive.
     */
    private void setCeaPayLimitTextView(TextView textView) {
        textView.setText(ceaPayAvailableLimit);
        textView.setVisibility(View.VISIBLE);
        if (ceaPayAvailableLimitPositive) {
            textView.setTextColor(mContext.getResources().getColor(R.color.ceapay_positive_limit));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.ceapay_negative_limit));
        }
    }

    /**
     * Makes the info button visible and points its click at the CVV bottom sheet.
     */
    private void setCvvForCeaPay(ImageButton cvvInfoBtn) {
        cvvInfoBtn.setVisibility(View.VISIBLE);
        cvvInfoBtn.setOnClickListener(this::cvvInfoAction);
    }

    private void cvvInfoAction(View view) {
        var context = (CheckoutPaymentActivity) mContext;
        // Title, body and button text come from string resources; the last two model fields are
        // passed as null.
        var cvvInfoBottomSheet = CeaPayBottomSheetDialog.Companion.newInstance(
                new CeaPayBottomSheetModel(
                        context.getString(R.string.cea_pay_bottom_sheet_cvv_title),
                        context.getString(R.string.cea_pay_bottom_sheet_cvv_body),
                        context.getString(R.string.cea_pay_bottom_sheet_button),
                        null,
                        null
                )
        );
        // Uses the hosting activity's support fragment manager with a fixed tag.
        cvvInfoBottomSheet.show(context.getSupportFragmentManager(), "cea_pay_bottom_sheet_fragment_tag");
    }

    /**
     * A single watcher per holder. It resolves the item from the holder's adapter position each
     * time the text changes.
     */
    private void setCvvTextChangedListener(CardVH holder) {
        holder.etCVV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String validationCode = holder.etCVV.getText().toString();
                int adapterPosition = holder.getAbsoluteAdapterPosition();
                // Only a selected row reacts, so typing into or binding the CVV of an unselected
                // card changes no state.
                if(itemList.size() > adapterPosition && itemList.get(adapterPosition).isSelected()) {
                    handleCvvIcon(validationCode.length(), holder);
                    updateValidationCode(itemList.get(adapterPosition), validationCode);
                    // Exactly three characters selects the card with that CVV and true, passing a
                    // null position; any other length only revalidates the confirm button.
                    // Example: "12" shows the invalid message and leaves the selection
                    // unconfirmed.
                    if (validationCode.length() == 3) {
                        ((CheckoutPaymentActivity) mContext).getPresenter().selectCard(itemList.get(adapterPosition), validationCode, true, null);
                    } else {
                        ((CheckoutPaymentActivity) mContext).getPresenter().validateConfirmBtn(null);
                    }
                }

            }
        });
    }

    /**
     * Three states: length 3 shows a green tint, a check icon and no error; 0 shows the empty-CVV
     * error; any other length shows the invalid-CVV error.
     */
    private void handleCvvIcon(int length, CardVH holder) {

        if (length == 3) {
            holder.etCVV.setBackgroundTintList(AppCompatResources.getColorStateList(mContext, R.color.discount_text_color));
            holder.etCVV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_green_cvv, 0);
            holder.tiCVV.setError(null);
        } else if (length == 0) {
            holder.etCVV.setBackgroundTintList(AppCompatResources.getColorStateList(mContext, R.color.darker_gray_bar));
            holder.etCVV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.tiCVV.setError(mContext.getString(R.string.message_cvv));
        } else {
            holder.etCVV.setBackgroundTintList(AppCompatResources.getColorStateList(mContext, R.color.darker_gray_bar));
            holder.etCVV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.tiCVV.setError(mContext.getString(R.string.message_cvv_invalid));
        }

    }

    /**
     * Each formatted change is converted with Double.valueOf and stored under the holder's current
     * position. The callback returns Unit.INSTANCE to satisfy the Kotlin function type.
     */
    private void setValueFieldMask(CardVH holder) {
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher(holder.etValue, value -> {
            int index = holder.getAbsoluteAdapterPosition();
            listHolderValue.put(index, Double.valueOf(value));
            return Unit.INSTANCE;
        });
        holder.etValue.addTextChangedListener(moneyTextWatcher);
    }

    /**
     * Pushes an edited amount to the presenter only when focus leaves the field.
     */
    private void setValueFocusChangeListener(CardVH holder) {
        holder.etValue.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                int index = holder.getAbsoluteAdapterPosition();
                // getAbsoluteAdapterPosition returns -1 for a holder no longer tied to a position,
                // and itemList cannot be indexed with it.
                if (index < 0) return;

                CardViewModel card = itemList.get(index);
                // An empty field is ignored. A non-empty one calls updateValue with the raw text
                // only when the stored amount differs from the card's value.
                if(!holder.etValue.getText().toString().isEmpty()) {
                    if (listHolderValue.get(holder.getAbsoluteAdapterPosition()) != card.getValue()) {
                        holder.lnParent.requestFocus();
                        ((CheckoutPaymentActivity) mContext).getPresenter().updateValue(card, holder.etValue.getText().toString(), null);
                    }
                }
            }
        });
    }

    /**
     * The button does double duty. If the typed amount differs from the card's value and the card
     * is not isCeaCard, it saves the amount; otherwise it opens the installment list. So after an
     * edit, the first tap saves and a second tap shows the options.
     */
    private void valueEditAction(CardVH holder, CardViewModel card, View view) {
        double value = ((CheckoutPaymentActivity)mContext).getPresenter().strValueToDouble(holder.etValue.getText().toString());

        if(card.getValue() != value && !card.isCeaCard()) {
            ((CheckoutPaymentActivity) mContext).getPresenter().updateValue(card, holder.etValue.getText().toString(), null);
        } else {
            showInstallmentsOptions(holder);
        }
    }

    /**
     * Clears the selection through the presenter; the view is not used.
     */
    private void cancelSelectionAction(CardViewModel card, View view) {
        ((CheckoutPaymentActivity) mContext).getPresenter().cancelSelection(card);
    }

    /**
     * pos is read once when the dialog opens, and the chosen option is recorded for that position.
     */
    private void showInstallmentsOptions(CardVH holder) {
        int pos = holder.getAbsoluteAdapterPosition();
        List<InstallmentsViewModel> installments = ((CheckoutPaymentActivity) mContext).getPresenter().getInstallmentsByPaymentSystem(itemList.get(pos));
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);

        String[] items = new String[installments.size()];
        for (int i = 0; i < installments.size(); i++) {
            // Each entry uses the same "Nx de amount" + tax-info format as the bind code, so the
            // chosen text can be copied straight into tvCondition.
            items[i] = installments.get(i).getNumberOfInstallments() + "x de " + CurrencyFormatter.format(installments.get(i).getValue()) + installments.get(i).getInstallmentTaxInfo();
        }

        // Picking an entry shows it and sets the condition with the last flag true, unlike the
        // bind-time calls.
        builder.setTitle("Número de Parcelas")
                .setItems(items, (dialog, which) -> {
                    String selectedInstallment = items[which];
                    holder.tvCondition.setText(selectedInstallment);
                    ((CheckoutPaymentActivity) mContext).getPresenter().setCondition(installments.get(which).getNumberOfInstallments(), selectedInstallment, installments.get(which).getValue(), pos, true);
                    dialog.dismiss();
                });

        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Updates the card in memory, then mirrors the CVV into the session's stored checkout accounts
     * and saves that list back.
     */
    private void updateValidationCode(CardViewModel card, String validationCode) {
        card.setValidationCode(validationCode);
        ArrayList<CardViewModel> listAccount = SessionManager.getInstance(mContext).getAccountCheckout();
        for (int j = 0; j < listAccount.size(); j++) {
            CardViewModel c = listAccount.get(j);
            // Matches by card number, or by account id when that id is non-empty, so two entries
            // with empty account ids match only when their card numbers are equal.
            if (c.getCardNumber().equals(card.getCardNumber()) || (c.getAccountId().length() > 0 && c.getAccountId().equals(card.getAccountId()))) {
                c.setValidationCode(validationCode);
                listAccount.set(j,c);
            }
        }
        SessionManager.getInstance(mContext).setAccountCheckout(listAccount);
    }

    /**
     * Stores all four limit values together, then rebinds every row so any "403" row shows the new
     * limit and color.
     */
    public void setCeaPayAvailableLimit(
        String ceaPayAvailableLimit,
        String ceaPayLimitUpdatedDate,
        String ceaPayLimitUpdatedTime,
        boolean ceaPayAvailableLimitPositive
    ) {
        this.ceaPayAvailableLimit = ceaPayAvailableLimit;
        this.ceaPayAvailableLimitPositive = ceaPayAvailableLimitPositive;
        this.ceaPayLimitUpdatedDate = ceaPayLimitUpdatedDate;
        this.ceaPayLimitUpdatedTime = ceaPayLimitUpdatedTime;
        notifyDataSetChanged();
    }
}
