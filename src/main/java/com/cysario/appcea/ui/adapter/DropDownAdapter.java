/*
 * Shows a list of strings in item_list_drop_down_adapter rows and reports taps to the
 * OnClickItemListener given at construction. Each bind attaches a fresh GroupItemClickListener
 * holding that row's position and text. Its onClick calls the adapter's handleItemClick, which
 * passes the name and position on to the listener.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;

import java.util.List;

public class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.DropDownHolder> {

    private Context mContext;
    private List<String> mList;
    private OnClickItemListener mListener;

    public DropDownAdapter(Context mContext, List<String> items, OnClickItemListener listener) {
        this.mContext = mContext;
        mList = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public DropDownHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_list_drop_down_adapter, parent, false);
        return new DropDownHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull DropDownHolder holder, final int position) {
        String itemName = mList.get(position);
        holder.tvItem.setText(itemName);

        // A new listener is set on every bind, replacing the one a recycled holder carried, so a
        // tap reports the row currently bound.
        holder.container.setOnClickListener(new GroupItemClickListener(position, this, itemName));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and nothing is bound.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class DropDownHolder extends RecyclerView.ViewHolder {

        public TextView tvItem;
        public View container;


        public DropDownHolder(@NonNull View itemView) {
            super(itemView);

            tvItem = (TextView) itemView.findViewById(R.id.tv_item);
            container = itemView.findViewById(R.id.rl_main);
        }
    }

    public interface OnClickItemListener {
        void onClick(String itemName, int position);
    }

    /**
     * The view argument is not passed on; only the name and position reach mListener, which must
     * be non-null by the time a row is tapped.
     */
    private void handleItemClick(String itemName, int position, View view) {
        mListener.onClick(itemName, position);
    }

    /**
     * Static, so it reaches the adapter only through the explicit reference passed in.
     */
    private static class GroupItemClickListener implements View.OnClickListener {

        private int position;
        private DropDownAdapter mDropDownAdapter;
        private String itemName;

        public GroupItemClickListener(int position, DropDownAdapter dropDownAdapter, String itemName) {
            this.position = position;
            mDropDownAdapter = dropDownAdapter;
            this.itemName = itemName;
        }

        @Override
        public void onClick(View view) {
            mDropDownAdapter.handleItemClick(itemName, position, view);
        }
    }
}
