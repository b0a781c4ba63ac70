/*
 * Shows the active filter labels as removable chips, with a null or empty entry drawn as a red
 * clear-all chip. Tapping a normal chip removes that label from the list, refreshes and tells
 * FilterTagShowcaseListener; tapping the clear-all chip empties the whole list and tells
 * onClearListener. removeTag lets outside code drop labels in bulk. The list is the public field
 * filters and is changed in place, so anyone holding the same list sees the removals.
 */
package com.cysario.appcea.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;

import java.util.List;

public class FilterTagShowcaseAdapter extends RecyclerView.Adapter<FilterTagShowcaseAdapter.ViewHolder> {

    public List<String> filters;
    onClearListener onClearListener;
    private FilterTagShowcaseListener listener;

    public FilterTagShowcaseAdapter(List<String> filters, FilterTagShowcaseListener listener) {
        this.filters = filters;
        this.listener = listener;
    }

    /**
     * Removes every occurrence of each given label but does not notify, so the caller must refresh
     * the adapter for the chips to update.
     */
    public void removeTag(List<String> filter){
            filters.removeAll(filter);
    }

    public void setOnClearListener(onClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    /**
     * onClearListener is used without a null check, so setOnClearListener must be called before
     * the clear-all chip can be tapped.
     */
    public void clearAll(){
        this.filters.clear();
        this.onClearListener.onClearFilters();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_tag_showcase, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String filter = this.filters.get(position);
        // An empty tag acts as the "clear all" chip
        if(filter == null || filter.equals("")){
            holder.rlItem.setBackgroundResource(R.drawable.shape_rectangle_rouded_corner_red);
            holder.imgClose.setImageResource(R.drawable.ic_erro_vermelho);
            // The text is hidden, so this chip shows only the red background and close icon.
            holder.txtFilterTag.setVisibility(View.GONE);
            holder.rlItem.setOnClickListener(view -> onClearAllClick(view));

        }else{
            holder.rlItem.setBackgroundResource(R.drawable.shape_rectangle_rouded_corner_tealish);
            holder.imgClose.setImageResource(R.drawable.ic_erro_verde);
            holder.txtFilterTag.setVisibility(View.VISIBLE);
            holder.rlItem.setOnClickListener(view -> onFilterRemoveClick(filter, view));

        }
        // Set in both branches; for the clear-all chip the value is null or empty and the view is
        // hidden anyway.
        holder.txtFilterTag.setText(filter);
    }

    private void onFilterRemoveClick(String filter, View view) {
        // remove drops only the first equal label, so a label listed twice needs one tap per copy;
        // the listener is told only after the list has changed.
        filters.remove(filter);
        notifyDataSetChanged();

        // The removal listener may be null, unlike onClearListener.
        if(listener != null) {
            listener.onFilterRemoved(filter);
        }
    }

    private void onClearAllClick(View view) {
        clearAll();
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cvFIlterTag;

        private TextView txtFilterTag;

        private ImageButton imgClose;

        private RelativeLayout rlItem;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.cvFIlterTag = (CardView) itemView.findViewById(R.id.cv_item_filter_tag_showcase);
            this.txtFilterTag = (TextView) cvFIlterTag.findViewById(R.id.txt_filter_tag_showcase);
            this.imgClose = (ImageButton) cvFIlterTag.findViewById(R.id.img_filter_tag_showcase);
            this.rlItem = itemView.findViewById(R.id.rl_item_tag_showcase);
        }
    }

    public interface FilterTagShowcaseListener {
        void onFilterRemoved(String filter);
    }

    public interface onClearListener {
        void onClearFilters();
    }

}
