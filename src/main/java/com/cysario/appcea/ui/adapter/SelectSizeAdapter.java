/*
 * Lists product sizes as rows with a size name, a selection image and a select button; binding
 * sets only the name, so the image stays as the layout or other code leaves it. Button clicks pass
 * the row's adapter position to a listener held in a static field. That field is shared by all
 * instances and replaced by each setOnItemClickListener call.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.ProductSizeLookViewModel;

import java.util.List;

public class SelectSizeAdapter extends RecyclerView.Adapter<SelectSizeAdapter.SizeVH> {

    private List<ProductSizeLookViewModel> itemList;
    private Context mContext;
    /**
     * Static, so the most recent setOnItemClickListener on any instance applies to all of them.
     */
    private static onRecyclerViewItemClickListener mItemClickListener;

    public static class SizeVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        public View view;

        TextView tvSize;
        ImageView ivSelectSize;
        Button btnSelectSize;

        public SizeVH(View view, int ViewType){
            super(view);
            this.view = view;

            tvSize = view.findViewById(R.id.tvSize);
            ivSelectSize = view.findViewById(R.id.ivSelectSize);
            btnSelectSize = view.findViewById(R.id.btnSelectSize);
            // The button alone carries the click, so taps elsewhere on the row do nothing.
            btnSelectSize.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until a listener is set; the position may be -1 while the holder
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

    public SelectSizeAdapter(Context context, List<ProductSizeLookViewModel> itemList){
        this.itemList = itemList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<ProductSizeLookViewModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<ProductSizeLookViewModel> mItemList) {
        // Swaps the reference without notifying RecyclerView, so the caller has to refresh the
        // rows.
        this.itemList = mItemList;
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener itemClickListener){
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(SelectSizeAdapter.SizeVH holder, final int position) {
        ProductSizeLookViewModel Object = itemList.get(position);

        // A null entry in the list throws here.
        holder.tvSize.setText(Object.getName());

    }

    @Override
    public SelectSizeAdapter.SizeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_select_size_row, parent, false);
        return new SelectSizeAdapter.SizeVH(view, viewType);
    }

}
