/*
 * Binds a list of CreditViewModel rows into item_list_credit views, showing each caption, its
 * currency-formatted value in a medium font and a radio icon that is selected when the credit is
 * in use. Each CreditVH listens for taps on its content area and forwards the view and adapter
 * position to an onRecyclerViewItemClickListener. That listener is kept in a static field, so the
 * one set through any CreditAdapter instance is the one every instance reports to.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.domian.model.CreditViewModel;
import com.cysario.appcea.util.CurrencyFormatter;

import ela.cea.app.common.R;

import java.util.List;

public class CreditAdapter extends RecyclerView.Adapter<CreditAdapter.CreditVH> {

    private List<CreditViewModel> itemList;
    private Context mContext;

    public CreditAdapter(Context context, List<CreditViewModel> itemList) {
        this.itemList = itemList;
        this.mContext = context;
    }

    @Override
    public CreditVH onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.cysario.appcea.R.layout.item_list_credit, parent, false);
        return new CreditVH(view, viewType);
    }

    @Override
    public void onBindViewHolder(CreditVH holder, final int position) {
        CreditViewModel item = itemList.get(position);

        holder.tvDescription.setText(item.getCaption());
        holder.tvValue.setText(CurrencyFormatter.format(item.getValue()));



        Typeface face;
        // The font is looked up on every bind and applied only to the value text.
        face = ResourcesCompat.getFont(mContext, R.font.gt_haptik_medium);
        holder.tvValue.setTypeface(face);


        // Both branches set an image, so a recycled holder never keeps the previous row's radio
        // state.
        if(item.isInUse()){
            holder.ivCheck.setImageResource(com.cysario.appcea.R.drawable.ic_radio_selecionado);
        }else{
            holder.ivCheck.setImageResource(com.cysario.appcea.R.drawable.ic_radio);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static onRecyclerViewItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    /**
     * Static, so it is shared by all instances and outlives any single adapter.
     */
    private static onRecyclerViewItemClickListener mItemClickListener;

    public List<CreditViewModel> getItemList() {
        return itemList;
    }

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView, so rows already shown stay
     * as they are until a notify call is made.
     */
    public void setItemList(List<CreditViewModel> mItemList) {
        this.itemList = mItemList;
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener listener){
        mItemClickListener = listener;
    }

    public static class CreditVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout rlContent;
        TextView tvDescription;
        ImageView ivCheck;
        TextView tvValue;

        public CreditVH(View itemView, int viewType) {
            super(itemView);

            rlContent = itemView.findViewById(com.cysario.appcea.R.id.rlContent);
            tvDescription = itemView.findViewById(com.cysario.appcea.R.id.tvDescription);
            ivCheck = itemView.findViewById(com.cysario.appcea.R.id.ivCheck);
            tvValue = itemView.findViewById(com.cysario.appcea.R.id.tvValue);

            rlContent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps before a listener is set are ignored; getAdapterPosition can return
            // RecyclerView.NO_POSITION while the item's removal awaits layout.
            if(getItemClickListener() != null){
                getItemClickListener().onItemClickListener(view, getAdapterPosition());
            }
        }
    }

    public interface onRecyclerViewItemClickListener {
        void onItemClickListener(View adapter, int adapterPosition);
    }


}
