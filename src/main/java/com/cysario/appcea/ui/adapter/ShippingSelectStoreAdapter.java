/*
 * Lists stores that can be picked for shipping and lets the list be narrowed by a store-name
 * search. Two lists are kept: itemListOrigin, the full list given at construction, and itemList,
 * the rows shown. Filtering always searches the full list and replaces only the shown one. A tap
 * on a row or its button hands the store to the hosting ShippingSelectStore, so the context passed
 * in must be that activity.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.domian.model.StoreShippingViewModel;
import com.cysario.appcea.ui.activity.Cart.ShippingSelectStore;

import ela.cea.app.common.R;

import java.util.ArrayList;
import java.util.List;

public class ShippingSelectStoreAdapter extends RecyclerView.Adapter<ShippingSelectStoreAdapter.StoreVH> implements Filterable {
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private Filter storeFilter;
    private List<StoreShippingViewModel> itemList;
    private Context mContext;
    /**
     * Full list searched by the filter and restored by resetData; setItemList does not change it.
     */
    private List<StoreShippingViewModel> itemListOrigin;

    public static class StoreVH extends RecyclerView.ViewHolder {
        public View view;
        TextView tvTitle, tvAddress;
        Button btnSelect;
        RelativeLayout rlLine;

        public StoreVH(View v, int viewType) {
            super(v);
            view = v;
            tvTitle = v.findViewById(com.cysario.appcea.R.id.tvTitle);
            tvAddress = v.findViewById(com.cysario.appcea.R.id.tvAddress);
            btnSelect = v.findViewById(com.cysario.appcea.R.id.btnSelect);
            rlLine = v.findViewById(com.cysario.appcea.R.id.rlLine);
        }
    }

    public ShippingSelectStoreAdapter(Context mContext, List<StoreShippingViewModel> itemList) {
        super();
        this.itemList = itemList;
        this.mContext = mContext;
        // Both fields start as the same list reference, meaning no filter has been applied yet.
        itemListOrigin = itemList;
    }

    @Override
    public Filter getFilter() {
        if (storeFilter == null) {
            storeFilter = new StoreFilter();
        }
        return storeFilter;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<StoreShippingViewModel> getItemList() {
        return itemList;
    }

    public void resetData() {

        // Drops any filter result and shows the full list again, redrawing every row.
        itemList = itemListOrigin;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the caller must call a notify method afterwards for the rows
     * to change.
     */
    public void setItemList(List<StoreShippingViewModel> itemList) {
        this.itemList = itemList;
    }

    @Override
    public void onBindViewHolder(StoreVH holder, int position) {

        StoreShippingViewModel item = itemList.get(position);

        holder.tvTitle.setText(item.getLOJA());
        // The address text has three lines: street, number and complement; then neighborhood,
        // city, state and postal code; then the phone as the area code in parentheses followed by
        // the number.
        String address = item.getENDERECO() + ", " + item.getNUMERO() + ", " + item.getCOMPLEMENTO();
        String bairro = "\n" + item.getBAIRRO() + " - " + item.getCIDADE() + " /" + item.getESTADO() + " -" + item.getCEP();
        String fone = "\n" + "("+item.getDDD()+") "+item.getTELEFONE();
        holder.tvAddress.setText(address + bairro + fone);

        // Fonts are looked up on every bind from the adapter's context.
        Typeface regular = ResourcesCompat.getFont(mContext, R.font.gt_haptik_regular);
        holder.tvTitle.setTypeface(regular);
        Typeface iconFont = ResourcesCompat.getFont(mContext, R.font.lato_regular);
        holder.tvAddress.setTypeface(iconFont);

        // clicks are reported to Dynatrace
        holder.btnSelect.setOnClickListener( v -> {
            Callback.onClick_enter(v);
            try {
                selectStoreFromButton(item, v);
            } finally {
                Callback.onClick_exit();
            }
        });
        // Listeners are set again on each bind so they capture this row's item after the holder is
        // recycled; the button and the row lead to the same selection.
        holder.rlLine.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                selectStoreFromRow(item, v);
            } finally {
                Callback.onClick_exit();
            }
        });
    }

    @Override
    public StoreVH onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(com.cysario.appcea.R.layout.shipping_store_row, parent, false);

        return new StoreVH(v, viewType);
    }

    private void selectStoreFromButton(StoreShippingViewModel item, View view){
        ((ShippingSelectStore) mContext).selectStore(item);
    }

    private void selectStoreFromRow(StoreShippingViewModel item, View view){
        ((ShippingSelectStore) mContext).selectStore(item);
    }

    public class StoreFilter extends Filter {

        /**
         * Runs on the Filter's background thread and only reads itemListOrigin, building a new
         * list for the matches.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint yields the whole original list; otherwise the match is a
            // case-insensitive substring test on the store name, so "cent" keeps a store named
            // "Shopping Center".
            if(constraint != null && constraint.length() != 0) {
                List<StoreShippingViewModel> filterList = new ArrayList<>();

                for (StoreShippingViewModel item : itemListOrigin) {
                    if (item.getLOJA().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(item);
                    }
                }

                results.values = filterList;
                results.count = filterList.size();
            }else{
                results.values = itemListOrigin;
                results.count = itemListOrigin.size();
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread, swaps the shown list for the result, then redraws all rows.
            itemList = (List<StoreShippingViewModel>)results.values;

            if (results.count == 0){
                notifyDataSetChanged();
            }else{
                notifyDataSetChanged();
            }
        }
    }
}
