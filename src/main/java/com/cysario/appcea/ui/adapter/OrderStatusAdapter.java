/*
 * Draws an order's status timeline, one row per state, with a marker, a connector line to the next
 * row, the state text, a date and a Track button. A row with a non-empty date counts as reached:
 * it is colored red for the payment-denied and cancellation states and green otherwise. A row
 * without a date is drawn gray. Track clicks go through a listener held in a static field, shared
 * by every instance of this class and replaced by each setOnItemClickListener call.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.OrderStatusViewModel;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.OrderStatusVH> {

    /**
     * Static, so setting it through any adapter replaces it for all of them; holders read it only
     * at click time through getItemClickListener.
     */
    private static onRecyclerViewItemClickListener mItemClickListener;
    private List<OrderStatusViewModel> itemList;
    private Context mContext;

    public OrderStatusAdapter(Context context, List<OrderStatusViewModel> itemList) {
        this.itemList = itemList;
        this.mContext = context;
    }

    public interface onRecyclerViewItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public static onRecyclerViewItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public static class OrderStatusVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View view;

        ImageView ivStatus;
        View vwLine;
        TextView tvStatus;
        TextView tvDate;
        Button btnTrack;
        ColorStateList statusColors;
        ColorStateList dateColors;

        public OrderStatusVH(View view, int ViewType) {
            super(view);
            this.view = view;

            ivStatus = view.findViewById(R.id.ivStatus);
            vwLine = view.findViewById(R.id.vwLine);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvDate = view.findViewById(R.id.tvDate);
            // The layout's original text colors are saved once per holder so that each bind can
            // restore them before applying state colors.
            statusColors = tvStatus.getTextColors();
            dateColors = tvDate.getTextColors();

            btnTrack = view.findViewById(R.id.btnTrack);
            btnTrack.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks before any listener is set are ignored; getAdapterPosition() can be
            // RecyclerView.NO_POSITION (-1) while the holder is being removed, and it is passed on
            // unchanged.
            if(getItemClickListener() != null)
                getItemClickListener().onItemClickListener(view, getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<OrderStatusViewModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderStatusViewModel> mItemList) {
        this.itemList = mItemList;
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(OrderStatusVH holder, final int position) {
        OrderStatusViewModel orderStatusViewModel = itemList.get(position);

        // Defaults are set first so recycled holders start green, with the layout's text colors,
        // and the branches below override them.
        holder.ivStatus.setImageResource(R.drawable.shape_rouded_border_green);
        holder.vwLine.setBackgroundResource(R.color.tealish);
        holder.tvDate.setTextColor(holder.dateColors);
        holder.tvStatus.setTextColor(holder.statusColors);
        holder.tvStatus.setText(orderStatusViewModel.getStateDescription());


        // Whether a date is present decides reached versus pending; a null or empty date goes to
        // the gray branch.
        if(orderStatusViewModel.getDate()!= null && !orderStatusViewModel.getDate().isEmpty()) {


            // Case-sensitive exact matches on four state strings; a null getState() throws here.
            if (orderStatusViewModel.getState().equals("payment-denied")
                    || orderStatusViewModel.getState().equals("Cancel")
                    || orderStatusViewModel.getState().equals("canceled")
                    || orderStatusViewModel.getState().equals("cancelation-requested")
            ) {
                holder.ivStatus.setImageResource(R.drawable.shape_rouded_border_red);
                // A reached red state still uses the gray connector, unlike the green branch.
                holder.vwLine.setBackgroundResource(R.color.darker_gray_bar);
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.red_light));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_light));
            } else {
                holder.ivStatus.setImageResource(R.drawable.shape_rouded_border_green);
                holder.vwLine.setBackgroundResource(R.color.tealish);
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.textGrayLight));
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.darkText));
            }

            holder.tvDate.setText(orderStatusViewModel.getDate());
            // For example, "carrier" with a date shows Track, while "carrier" without a date hides
            // it in the else branch below.
            if (orderStatusViewModel.getState().equals("package-attachment")
                    || orderStatusViewModel.getState().equals("carrier")) {
                holder.btnTrack.setVisibility(View.VISIBLE);
            } else {
                holder.btnTrack.setVisibility(View.GONE);
            }
        } else {
            // Text colors are not changed here, so pending rows keep the layout colors restored at
            // the top of the bind.
            holder.ivStatus.setImageResource(R.drawable.shape_rouded_border_gray);
            holder.vwLine.setBackgroundResource(R.color.darker_gray_bar);
            holder.tvDate.setText("");
            holder.btnTrack.setVisibility(View.GONE);
        }

        // Only the last row hides its connector; for example, with 4 states, position 3 hides it
        // and positions 0 to 2 show it.
        if (position == itemList.size() - 1) {
            holder.vwLine.setVisibility(View.GONE);
        } else {
            holder.vwLine.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public OrderStatusVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_status, parent, false);
        return new OrderStatusVH(view, viewType);
    }

}
