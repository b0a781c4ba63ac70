/*
 * Shows each gift card applied at checkout as one row with its provider name, the formatted amount
 * used and a remove button. The adapter does not remove anything itself. A click passes the row's
 * position to the presenter of the hosting checkout payment screen, so the context given to the
 * constructor must be that activity. setItemList swaps the list without notifying the
 * RecyclerView, so the caller must trigger a refresh.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.GiftCardViewModel;
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.CheckoutPaymentActivity;
import com.cysario.appcea.util.CurrencyFormatter;

import java.util.List;

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.GiftVH> {

    /**
     * Stored as the caller's reference, not a copy. getItemCount calls size on it with no null
     * check, so it must not be null.
     */
    private List<GiftCardViewModel> itemList;
    private Context mContext;

    public GiftCardAdapter(Context context, List<GiftCardViewModel> itemList)
    {
        this.itemList  = itemList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<GiftCardViewModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<GiftCardViewModel> itemList) {
        this.itemList = itemList;
    }

    /**
     * Casts the stored context to CheckoutPaymentActivity, so a context of any other type throws
     * ClassCastException on click. The view argument is not used.
     */
    private void removeGift(int position, View view){
        ((CheckoutPaymentActivity)this.mContext).getPresenter().removeGiftCard(position);
    }

    @Override
    public void onBindViewHolder(GiftVH holder, int position) {
        GiftCardViewModel giftCard = itemList.get(position);
        // For provider "X" and a used value of 50, the row reads "X (" followed by the formatter's
        // text for 50 and then ") ", trailing space included.
        holder.tvResultTicket.setText(giftCard.getProviderName() + " (" + CurrencyFormatter.format(giftCard.getUsedValue()) + ") " );
        holder.btnRemoveGift.setOnClickListener(v -> {
            removeGift(position, v);
        });

    }

    @Override
    public GiftVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_gift, parent, false);
        // viewType is passed through, but the holder's constructor ignores it.
        return new GiftVH(v, viewType);

    }

    public static class GiftVH extends RecyclerView.ViewHolder {

        TextView tvResultTicket;
        Button btnRemoveGift;

        public GiftVH(View view,int viewType) {
            super(view);
            tvResultTicket = view.findViewById(R.id.tvResultTicket);
            btnRemoveGift = view.findViewById(R.id.btnRemoveGift);
        }
    }

}
