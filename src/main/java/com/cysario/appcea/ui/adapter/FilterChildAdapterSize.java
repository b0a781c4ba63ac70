/*
 * Lists sizes as tappable text chips backed by a shared list of SizeViewModel. Each bind shows the
 * name and mirrors the model flag in the view's selected state; a tap updates the flags, rebinds
 * all rows and reports the tapped item to OnSelectSizeListener. In single mode a tap leaves
 * exactly the tapped size checked, even if it was checked already; otherwise it toggles that one
 * size.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.SizeViewModel;

import java.util.List;

public class FilterChildAdapterSize extends RecyclerView.Adapter<FilterChildAdapterSize.ViewHolder> {

    private List<SizeViewModel> sizes;
    private Context context;
    private OnSelectSizeListener onSelect;
    private Boolean oneSelect;

    public FilterChildAdapterSize(List<SizeViewModel> list, Context context, Boolean oneSelect, OnSelectSizeListener onSelect) {
        this.sizes = list;
        this.context = context;
        this.onSelect = onSelect;
        this.oneSelect = oneSelect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_child_filter_sizes, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final SizeViewModel item = sizes.get(position);
        viewHolder.txtSize.setText(item.getName());
        // The selected state is driven only by the model flag, so recycled rows never keep an old
        // state.
        viewHolder.txtSize.setSelected(item.isChecked());
        viewHolder.txtSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneSelect) {
                    for (int i = 0; i < sizes.size(); i++) {
                        sizes.get(i).setChecked(false);
                    }

                    // Unlike the price list, tapping the size that is already checked keeps it
                    // checked, so single mode never ends with nothing chosen once a tap happens.
                    sizes.get(position).setChecked(true);
                } else {
                    if (item.isChecked()) {
                        sizes.get(position).setChecked(false);
                    } else {
                        sizes.get(position).setChecked(true);
                    }
                }

                notifyDataSetChanged();
                // The listener runs after notifyDataSetChanged, and the item it gets already
                // carries its new flag.
                onSelect.onSelectSize(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtSize;

        public ViewHolder(View view) {
            super(view);
            txtSize = view.findViewById(R.id.txt_filter_sizes);
        }
    }

    public interface OnSelectSizeListener {
        void onSelectSize(SizeViewModel size);
    }

    public List<SizeViewModel> getItemList() {
        return sizes;
    }

    /**
     * Replaces the backing list without notifying; call notifyDataSetChanged afterwards for the
     * change to show.
     */
    public void setItemList(List<SizeViewModel> itemList) {
        this.sizes = itemList;
    }
}
