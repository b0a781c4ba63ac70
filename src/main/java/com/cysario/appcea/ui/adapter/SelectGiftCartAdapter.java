/*
 * Lists the gifts available for the cart as rows with a name and a select button, drawing the name
 * in a font taken from the common module's resources. Select-button clicks pass the row's adapter
 * position to a listener held in a static field. Because the field is static, it is shared by all
 * instances, and the most recent setOnItemClickListener call applies to every one of them.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.domian.model.AvailableGiftsCart;

import ela.cea.app.common.R;

import java.util.List;

public class SelectGiftCartAdapter extends RecyclerView.Adapter<SelectGiftCartAdapter.GiftVH> {

    private List<AvailableGiftsCart> itemList;
    private Context mContext;
    /**
     * Static, so one listener serves every SelectGiftCartAdapter; holders read it at click time.
     */
    private static onRecyclerViewItemClickListener mItemClickListener;

    public static class GiftVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        public View view;

        TextView tvName;
        Button btnSelectIten;

        public GiftVH(View view, int ViewType){
            super(view);
            this.view = view;

            // R in this file is imported from the common module for the font, so the app's view
            // ids and layout use the fully qualified com.cysario.appcea.R.
            tvName = view.findViewById(com.cysario.appcea.R.id.tvName);
            btnSelectIten = view.findViewById(com.cysario.appcea.R.id.btnSelectIten);
            btnSelectIten.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped while no listener is set; the position may be -1 while the holder
            // is being removed.
            if(getItemClickListener() != null)
                getItemClickListener().onItemClickListener(v, getAdapterPosition());

        }
    }

    public interface onRecyclerViewItemClickListener{
        void onItemClickListener(View view, int position);
    }

    public static onRecyclerViewItemClickListener getItemClickListener(){
        return mItemClickListener;
    }

    public SelectGiftCartAdapter(Context context, List<AvailableGiftsCart> itemList){
        this.itemList = itemList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<AvailableGiftsCart> getItemList() {
        return itemList;
    }

    public void setItemList(List<AvailableGiftsCart> mItemList) {
        this.itemList = mItemList;
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener itemClickListener){
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(GiftVH holder, final int position) {
        AvailableGiftsCart Object = itemList.get(position);

        holder.tvName.setText(Object.getName());
        // The font is looked up from the common module's resources on every bind and applied to
        // the name only.
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.gt_haptik_regular);
        holder.tvName.setTypeface(typeface);
    }

    @Override
    public GiftVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout comes from the app's R, since the imported R here is the common module's.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.cysario.appcea.R.layout.dialog_select_gift_cart_row, parent, false);
        return new GiftVH(view, viewType);
    }

}
