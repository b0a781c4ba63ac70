/*
 * Shows delivery windows as radio-style rows and lets the user pick one. A row click enters
 * through a static method that brackets the work with Dynatrace Callback enter and exit calls, and
 * then selectScheduleItem runs. That method clears every item's selected flag, marks the clicked
 * item and stores it as dataSelected. It then rebinds all rows and reports the window to
 * OnDateSelectedListener. The listener must be set before any click, since it is called without a
 * check.
 */
package com.cysario.appcea.ui.adapter.checkout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.LogisticDeliveryWindows;

import java.util.List;

public class CheckoutDeliveryScheduleAdapter
extends RecyclerView.Adapter<CheckoutDeliveryScheduleAdapter.ScheduleVH> {
    /**
     * This may be null when no initial window is given. onBindViewHolder compares each row against
     * it with equals, so a window equal to it shows checked even if its flag is clear.
     */
    private LogisticDeliveryWindows dataSelected;
    private OnDateSelectedListener onDateSelectedListener;
    /**
     * The list is kept by reference, so selection changes the selected flags on the caller's own
     * items.
     */
    private List<LogisticDeliveryWindows> itemList;

    public CheckoutDeliveryScheduleAdapter(List<LogisticDeliveryWindows> list, @Nullable LogisticDeliveryWindows logisticDeliveryWindows) {
        this.itemList = list;
        this.dataSelected = logisticDeliveryWindows;
    }

    /**
     * This is the entry point used by each row's click lambda; it goes through the tracked
     * wrapper.
     */
    public static void onScheduleItemClick(CheckoutDeliveryScheduleAdapter checkoutDeliveryScheduleAdapter, int position, LogisticDeliveryWindows logisticDeliveryWindows, View view) {
        CheckoutDeliveryScheduleAdapter.trackScheduleItemClick(checkoutDeliveryScheduleAdapter, position, logisticDeliveryWindows, view);
    }

    /**
     * Enforces single selection by clearing every item's flag before marking the row at
     * position. It then rebinds all rows and reports the chosen window, which requires
     * setOnDateSelectedListener to have been called.
     */
    private void selectScheduleItem(int position, LogisticDeliveryWindows logisticDeliveryWindows, View view) {
        for (int i = 0; i < this.itemList.size(); ++i) {
            this.itemList.get(i).setSelected(false);
        }
        this.itemList.get(position).setSelected(true);
        this.dataSelected = logisticDeliveryWindows;
        this.notifyDataSetChanged();
        this.onDateSelectedListener.onDateSelected(logisticDeliveryWindows);
    }

    private static void trackScheduleItemClick(CheckoutDeliveryScheduleAdapter checkoutDeliveryScheduleAdapter, int position, LogisticDeliveryWindows logisticDeliveryWindows, View view) {
        // The finally block makes the exit call run even when the selection throws, keeping enter
        // and exit paired.
        Callback.onClick_enter(view);
        try {
            checkoutDeliveryScheduleAdapter.selectScheduleItem(position, logisticDeliveryWindows, view);
        }
        finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    /**
     * The live list is returned, including the selected flags as last set by a click.
     */
    public List<LogisticDeliveryWindows> getItemList() {
        return this.itemList;
    }

    /**
     * dataSelected is kept across the swap, so a window in the new list that equals it still shows
     * checked.
     */
    public void setItemList(List<LogisticDeliveryWindows> list) {
        this.itemList = list;
        this.notifyDataSetChanged();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    @Override
    public void onBindViewHolder(ScheduleVH scheduleVH, int position) {
        LogisticDeliveryWindows logisticDeliveryWindows = this.itemList.get(position);
        scheduleVH.tvTypeShipping.setText(logisticDeliveryWindows.getDescription());
        // A row shows as checked if its own flag is set or it equals dataSelected: the window given
        // at construction, then the one chosen last.
        if (logisticDeliveryWindows.getSelected() || logisticDeliveryWindows.equals(this.dataSelected)) {
            scheduleVH.ivCheckHour.setImageResource(R.drawable.ic_radio_selecionado);
        } else {
            scheduleVH.ivCheckHour.setImageResource(R.drawable.ic_radio);
        }
        // The position is captured at bind time. Every selection calls notifyDataSetChanged, so
        // rows are rebound with fresh positions.
        scheduleVH.rlItem.setOnClickListener(view -> onScheduleItemClick(this, position, logisticDeliveryWindows, view));
    }

    @Override
    @NonNull
    public ScheduleVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated unattached because RecyclerView attaches the holder's view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_shipping_schedule, viewGroup, false);
        return new ScheduleVH(view, viewType);
    }

    public static class ScheduleVH
    extends RecyclerView.ViewHolder {
        RelativeLayout rlItem;
        ImageView ivCheckHour;
        TextView tvTypeShipping;

        /**
         * The view type is not used; all rows share one layout.
         */
        public ScheduleVH(View view, int viewType) {
            super(view);
            this.rlItem = view.findViewById(R.id.rlItem);
            this.ivCheckHour = view.findViewById(R.id.ivCheckHour);
            this.tvTypeShipping = view.findViewById(R.id.tvTypeShipping);
        }
    }

    public static interface OnDateSelectedListener {
        public void onDateSelected(LogisticDeliveryWindows windows);
    }
}
