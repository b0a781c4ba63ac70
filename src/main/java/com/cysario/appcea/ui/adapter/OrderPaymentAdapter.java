/*
 * Binds a list of order payments into rows, each showing the masked end of a card number, a
 * total-with-installments line and a brand icon chosen by a string payment system code. The
 * adapter keeps the caller's list by reference and reads it on every count and bind.
 * onCreateViewHolder inflates a row and looks up its views once. onBindViewHolder then rewrites
 * the text, visibility, icon and icon size on each bind, because holders are recycled between
 * rows.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.OrderPaymentViewModel;
import com.cysario.appcea.util.CurrencyFormatter;

import java.util.List;

public class OrderPaymentAdapter extends RecyclerView.Adapter<OrderPaymentAdapter.CardVH> {

    /**
     * Held by reference, not copied, so changes the caller makes show up on the next bind; it must
     * be non-null because getItemCount calls size() on it directly.
     */
    private List<OrderPaymentViewModel> itemList;
    private Context mContext;

    public OrderPaymentAdapter(Context context, List<OrderPaymentViewModel> itemList){
        this.itemList = itemList;
        this.mContext = context;
    }

    /**
     * Caches the row's three views so binding does not repeat findViewById; every row uses the
     * same layout, whatever the view type.
     */
    public static class CardVH extends RecyclerView.ViewHolder{
        public View view;

        ImageView ivCardType;
        TextView tvCardNumber;
        TextView tvCondiction;

        public CardVH(View view, int ViewType){
            super(view);
            this.view = view;

            ivCardType = view.findViewById(R.id.ivCardType);
            tvCardNumber = view.findViewById(R.id.tvCardNumber);
            tvCondiction = view.findViewById(R.id.tvCondiction);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<OrderPaymentViewModel> getItemList() {
        return itemList;
    }

    /**
     * Only swaps the reference and does not notify RecyclerView, so rows already shown keep their
     * old content until the caller notifies the adapter.
     */
    public void setItemList(List<OrderPaymentViewModel> mItemList) {
        this.itemList = mItemList;
    }

    @Override
    public void onBindViewHolder(CardVH holder, final int position) {
        // A null entry skips the whole bind, so a recycled holder keeps whatever the previous row
        // put in it.
        OrderPaymentViewModel Object = itemList.get(position);

        if(Object != null) {
            // For example, last digits "1234" give "**** 1234".
            String cardLastDigits = "**** " + Object.getLastDigits();

            holder.tvCardNumber.setText(cardLastDigits);

            // The branches differ only in the word "vezes" (plural) versus "vez". For example, a
            // value of 300 in 3 installments gives the formatted 300, a line break, then " em 3
            // vezes de " with the formatted per-installment value and " no cartão"; 1 installment
            // gives " em 1 vez de ".
            if (Object.getNumberOfInstallments() > 1) {
                String condition = CurrencyFormatter.format(Object.getValue()) + "\n em " + Object.getNumberOfInstallments() + " vezes de " + CurrencyFormatter.format(Object.getValueByNumberOfInstallments()) + " no cartão";
                holder.tvCondiction.setText(condition);
            } else {
                String condition = CurrencyFormatter.format(Object.getValue()) + "\n em " + Object.getNumberOfInstallments() + " vez de " + CurrencyFormatter.format(Object.getValueByNumberOfInstallments()) + " no cartão";
                holder.tvCondiction.setText(condition);
            }

            // Restored on every bind because the "125" branch below hides this view, and a
            // recycled holder would otherwise stay hidden.
            holder.tvCondiction.setVisibility(View.VISIBLE);

            // Codes are compared as exact strings with equals, so a null getPaymentSystem() throws
            // here. Each known code sets its drawable and writes width and height from dimension
            // resources; getDimension returns pixels as a float, which the int cast truncates.
            if (Object.getPaymentSystem().equals("2")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_visa);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.visa_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.visa_height);

            } else if (Object.getPaymentSystem().equals("3")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_diners_club);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.diners_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.diners_height);

            } else if (Object.getPaymentSystem().equals("4")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_mastercard);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.master_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.master_height);

            } else if (Object.getPaymentSystem().equals("8")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_hipercard);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.hiper_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.hiper_height);

            } else if (Object.getPaymentSystem().equals("9")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_card_elo);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.elo_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.elo_height);

            } else if (Object.getPaymentSystem().equals("401")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_cartao_cea);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.cea_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.cea_height);

            } else if (Object.getPaymentSystem().equals("403")) {
                holder.ivCardType.setBackgroundResource(R.drawable.ic_cea_pay);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.cea_pay_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.cea_pay_height);
            } else if (Object.getPaymentSystem().equals("125")) {
                // This code also hides the installments line and replaces the masked digits with a
                // fixed string resource.
                holder.ivCardType.setBackgroundResource(R.drawable.ic_vector_pix_outline);
                holder.ivCardType.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.pix_width);
                holder.ivCardType.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.pix_height);
                holder.tvCondiction.setVisibility(View.GONE);
                holder.tvCardNumber.setText(R.string.pix_summary_label);
            } else {
                // Any unmatched code gets this drawable but no size change, so the icon keeps the
                // size from the layout or from whatever brand the holder last showed.
                holder.ivCardType.setBackgroundResource(R.drawable.ic_farma_credito);
            }
        }
    }

    @Override
    public OrderPaymentAdapter.CardVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_payment_order, parent, false);
        return new OrderPaymentAdapter.CardVH(view, viewType);
    }

}
