/*
 * Shows store rows with a name, an address with neighborhood, and a distance text, and sends a
 * tapped row's store to the FindStoreListFragment for its detail view. The list is held by
 * reference; setItemList swaps it without notifying, so the caller must refresh the adapter.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.StoreViewModel;
import com.cysario.appcea.ui.fragment.FindStoreListFragment;

import java.util.List;
import java.util.Locale;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreVH> {
    private List<StoreViewModel> itemList;
    private Context mContext;
    private FindStoreListFragment fragment;

    public static class StoreVH extends RecyclerView.ViewHolder {
        public View view;
        TextView tvTitle, tvAddress, tvDistance;

        public StoreVH(View v, int viewType) {
            super(v);
            view = v;
            tvTitle = v.findViewById(R.id.tvTitle);
            tvAddress = v.findViewById(R.id.tvAddress);
            tvDistance = v.findViewById(R.id.tvDistance);
        }
    }

    public StoreListAdapter(Context mContext, List<StoreViewModel> itemList, FindStoreListFragment fragment) {
        super();
        this.itemList = itemList;
        this.mContext = mContext;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<StoreViewModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<StoreViewModel> itemList) {
        this.itemList = itemList;
    }

    @Override
    public void onBindViewHolder(StoreVH holder, int position) {
        StoreViewModel item = itemList.get(position);

        holder.tvTitle.setText(item.getName());
        // Formats as the address, a spaced dash, then the neighborhood, for example "Main St 10 -
        // Downtown".
        holder.tvAddress.setText(String.format(Locale.getDefault(), "%1$s - %2$s", item.getAddress(), item.getNeighborhood()));
        try {
            // The distance arrives as a string of meters and is turned into kilometers: "1500"
            // gives 1.5, shown as "1.50Km", with the decimal mark following the default locale. A
            // null or non-numeric value throws and lands in the catch.
            double dA = Double.parseDouble(item.getDistanceMt()) / 1000;
            String distance;

            if (dA > 0) {
                distance = String.format("%.2f", dA);
                distance += "Km";

            } else {
                distance = String.format("%.2f", dA * 100);
                distance += "m";
            }

            holder.tvDistance.setText(distance);
        } catch (Exception e) {
            // distance missing or not numeric: clear the field
            holder.tvDistance.setText("");
        }

        // A new listener per bind captures this row's item, so a recycled holder reports the store
        // it now shows; the click is wrapped in Dynatrace enter and exit calls, with exit in
        // finally so it runs even if showStoreDetail throws.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Callback.onClick_enter(view);
                try {
                    StoreListAdapter.this.fragment.showStoreDetail(item);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    @Override
    public StoreVH onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_list_row, parent, false);

        return new StoreVH(v, viewType);
    }

}
