/*
 * Lists the gift entries in the cart, one row per GiftCartViewModel. Each row shows the name of
 * the selected gift among that entry's available gifts, or hides the description when none is
 * selected. Its button is labelled "Selecionar" or "Alterar" to match. A button click looks up the
 * row's current adapter position and passes that item to the hosting CartActivity's
 * changeGiftCart, so the constructor's context must be that activity. getItemCount treats a null
 * list as empty.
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
import com.cysario.appcea.domian.model.GiftCartViewModel;
import com.cysario.appcea.ui.activity.Cart.cart.CartActivity;

import java.util.List;

public class GiftCartAdapter extends RecyclerView.Adapter<GiftCartAdapter.GiftCartVH> {

    private List<GiftCartViewModel> itemList;
    private Context mContext;

    public GiftCartAdapter(Context context, List<GiftCartViewModel> itemList)
    {
        this.itemList  = itemList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // An adapter built with a null list reports zero rows instead of throwing, so
        // onBindViewHolder is never reached with a null list.
        if (itemList == null){
            return 0;
        }
        return itemList.size();
    }

    public List<GiftCartViewModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<GiftCartViewModel> itemList) {
        this.itemList = itemList;
    }

    /**
     * Reads the position at click time rather than capturing the bound one, so the lookup follows
     * the row if it has moved since binding. NO_POSITION, returned while the row has no valid
     * adapter position, makes the click do nothing. The cast requires the context to be a
     * CartActivity. The view argument is unused.
     */
    private void changeGift(GiftCartVH giftCartVH, View view){
        if (giftCartVH.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        GiftCartViewModel item = this.getItemList().get(
                giftCartVH.getAdapterPosition()
        );
        ((CartActivity)this.mContext).changeGiftCart(item);
    }

    @Override
    public void onBindViewHolder(GiftCartVH holder, int position) {
        // Starts false and becomes true only when a selected gift is found in the loop below.
        Boolean isGiftSelected = false;
        GiftCartViewModel giftCard = itemList.get(position);
        // Only the first selected gift is shown, because the loop stops there. When no gift is
        // selected, tvDescription is cleared and hidden below.
        for(int i = 0; i < giftCard.getAvailableGifts().size(); i++){
            if(giftCard.getAvailableGifts().get(i).isSelected()) {
                isGiftSelected = true;
                holder.tvDescription.setVisibility(View.VISIBLE);
                holder.tvDescription.setText(giftCard.getAvailableGifts().get(i).getName());
                break;
           }
        }
        // Both branches set the description and button label because holders are recycled. A
        // holder that last showed a selected gift must be reset when it is rebound to a row with
        // none, and the loop above makes the description visible again when one is found.
        if(!isGiftSelected){
            holder.tvDescription.setText("");
            holder.tvDescription.setVisibility(View.GONE);
            holder.btnChangeGift.setText("Selecionar");
        }else{
            holder.btnChangeGift.setText("Alterar");
        }
        // The listener passes the holder, not the position, so changeGift can resolve the current
        // position when the click happens.
        holder.btnChangeGift.setOnClickListener(v -> {
            changeGift(holder, v);
        });
    }

    @Override
    public GiftCartVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_gift_cart, parent, false);
        return new GiftCartVH(v, viewType);

    }

    public static class GiftCartVH extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvDescription;
        Button btnChangeGift;

        public GiftCartVH(View view,int viewType) {
            super(view);
            // tvTitle is looked up here but onBindViewHolder does not set it, so it keeps the text
            // the layout gives it.
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDescription = view.findViewById(R.id.tvDescription);
            btnChangeGift = view.findViewById(R.id.btnChangeGift);
        }
    }

}
