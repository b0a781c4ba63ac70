/*
 * Binds the payments of a finished checkout into rows of icon, label and description. Card
 * payments, recognised by having last digits, get a masked number, their installments text and a
 * brand icon chosen by payment system code. Payments with code 16 and no last digits get a gift
 * label and a currency value in bold. Items matching neither branch, null ones included, set
 * nothing on the holder.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.PaymentModel;
import com.cysario.appcea.util.CurrencyFormatter;

import java.util.List;

public class SuccessCheckoutAdapter extends RecyclerView.Adapter<SuccessCheckoutAdapter.CardVH> {
    /**
     * Read on each bind and by getItemCount; it is not copied from the caller.
     */
    private List<PaymentModel> itemList;

    public static class CardVH extends RecyclerView.ViewHolder {

        public View view;
        ImageView ivCardType;
        TextView tvCardNumber, tvInstallmentsDescription;
        /**
         * The typeface the description view had when inflated, kept so card rows can undo the bold
         * font that a code-16 row set on the same recycled holder.
         */
        Typeface defaultTypeface;

        public CardVH(View v) {
            super(v);
            view = v;

            ivCardType = v.findViewById(R.id.ivCardType);
            tvCardNumber = v.findViewById(R.id.tvCardNumber);
            tvInstallmentsDescription = v.findViewById(R.id.tvInstallmentsDescription);
            defaultTypeface = tvInstallmentsDescription.getTypeface();
        }
    }

    public SuccessCheckoutAdapter(List<PaymentModel> itemList) {
        super();
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<PaymentModel> getItemList() {
        return itemList;
    }

    /**
     * Swaps the list without notifying; the caller must refresh the adapter for the rows to
     * change.
     */
    public void setItemList(List<PaymentModel> itemList) {
        this.itemList = itemList;
    }

    @Override
    public void onBindViewHolder(@NonNull CardVH holder, int position) {

        // The context comes from the item view, so dimens and fonts resolve against the screen
        // hosting the list.
        PaymentModel paymentModel = itemList.get(position);
        Context context = holder.itemView.getContext();

        // Cartões normais
        if(paymentModel != null && paymentModel.getLastDigits() != null) {
            // Only the last digits are shown, after a fixed mask: "1234" gives "**** 1234".
            holder.tvCardNumber.setText("**** " + paymentModel.getLastDigits());
            holder.tvInstallmentsDescription.setText(paymentModel.getInstallmentsAndInterestRateDescription());
            holder.tvInstallmentsDescription.setTypeface(holder.defaultTypeface);

            // From here getPaymentSystem must be non-null, since equals is called on it. Each
            // known code sets its drawable, then overwrites the width and height of the icon's
            // existing layout params with that brand's dimens. getDimension returns pixels as a
            // float and the cast drops the fraction, so 23.7 becomes 23.
            if (paymentModel.getPaymentSystem().equals("2")) {
                // 2 - Visa
                holder.ivCardType.setBackgroundResource(R.drawable.ic_visa);
                holder.ivCardType.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.visa_width);
                holder.ivCardType.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.visa_height);
            } else if (paymentModel.getPaymentSystem().equals("3")) {
                // 3 - Diners
                holder.ivCardType.setBackgroundResource(R.drawable.ic_diners_club);
                holder.ivCardType.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.diners_width);
                holder.ivCardType.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.diners_height);
            } else if (paymentModel.getPaymentSystem().equals("4")) {
                // 4 - Master
                holder.ivCardType.setBackgroundResource(R.drawable.ic_mastercard);
                holder.ivCardType.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.master_width);
                holder.ivCardType.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.master_height);
            } else if (paymentModel.getPaymentSystem().equals("8")) {
                // 8 - Hipercard
                holder.ivCardType.setBackgroundResource(R.drawable.ic_hipercard);
                holder.ivCardType.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.hiper_width);
                holder.ivCardType.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.hiper_height);
            } else if (paymentModel.getPaymentSystem().equals("9")) {
                // 9 - Elo
                holder.ivCardType.setBackgroundResource(R.drawable.ic_card_elo);
                holder.ivCardType.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.elo_width);
                holder.ivCardType.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.elo_height);
            } else if (paymentModel.getPaymentSystem().equals("401")) {
                // 401 - Cartão cea
                holder.ivCardType.setBackgroundResource(R.drawable.ic_cartao_cea);
                holder.ivCardType.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.cea_width);
                holder.ivCardType.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.cea_height);
            } else if (paymentModel.getPaymentSystem().equals("403")) {
                // Code 403 follows the same pattern with its own drawable and dimens.
                holder.ivCardType.setBackgroundResource(R.drawable.ic_cea_pay);
                holder.ivCardType.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.cea_pay_width);
                holder.ivCardType.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.cea_pay_height);
            } else {
                // Unmatched codes get this fallback icon, sized to its own drawable.
                holder.ivCardType.setBackgroundResource(R.drawable.ic_farma_credito);
                holder.ivCardType.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.ivCardType.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        // 16 - Vale troca
        else if(paymentModel != null && paymentModel.getPaymentSystem().equals("16")) {
            // This branch is reached only when last digits are null, so a code-16 payment that
            // carries last digits goes through the card branch and, finding no matching code
            // there, gets the fallback icon.
            holder.tvCardNumber.setText(R.string.gifts);
            holder.ivCardType.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.gift_width);
            holder.ivCardType.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.gift_height);
            holder.ivCardType.setBackgroundResource(R.drawable.ic_vale_troca);
            // getValue must be non-null; its double value goes through CurrencyFormatter, and the
            // bold font comes from the common module's resources.
            holder.tvInstallmentsDescription.setText(CurrencyFormatter.format(paymentModel.getValue().doubleValue()));
            holder.tvInstallmentsDescription.setTypeface(ResourcesCompat.getFont(context, ela.cea.app.common.R.font.lato_bold));
        }
    }

    @NonNull
    @Override
    public CardVH onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent for correct layout params but not attached, because the
        // RecyclerView attaches holder views itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_checkout_success, parent, false);

        return new CardVH(v);
    }

}
