/*
 * Shows the items of one order: the product image, loaded with Glide, and the name, the first size
 * and first color when present, the total price text and a unit-price line built from a string
 * resource. Size and color are lists on the item model, but only index FIRST of each is displayed,
 * and each has a group of views that hides when its list is null or empty. Binding uses the
 * constructor's context for both Glide and resources. setItemList replaces the list without
 * notifying the RecyclerView.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.OrderItemViewModel;
import com.cysario.appcea.util.CurrencyFormatter;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemVH> {

    /**
     * Index of the single size or color shown from each list.
     */
    private static final int FIRST = 0;
    /**
     * getItemCount calls size on this list with no null check, so it must not be null.
     */
    private List<OrderItemViewModel> itemList;
    private Context mContext;

    public OrderItemAdapter(Context mContext, List<OrderItemViewModel> itemList)
    {
        this.itemList = itemList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<OrderItemViewModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderItemViewModel> itemList) {
        this.itemList = itemList;
    }

    /**
     * A null or empty color list hides the group. Otherwise the first color is shown.
     */
    private void showItemColor(OrderItemVH holder, OrderItemViewModel orderItem) {
        String color;
        // Both branches set visibility on every bind, so a recycled row whose previous item had a
        // color hides the group when the new item has none.
        if (orderItem.getColor() != null && !orderItem.getColor().isEmpty()) {
            color = orderItem.getColor().get(FIRST);
            holder.tvColor.setText(color);
            holder.groupColor.setVisibility(View.VISIBLE);
        } else {
            holder.groupColor.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rules as showItemColor: null or empty hides the group.
     */
    private void showItemSize(OrderItemVH holder, OrderItemViewModel orderItem) {
        String size;
        // For a size list of ["M", "G"], only "M" is displayed.
        if (orderItem.getSize() != null && !orderItem.getSize().isEmpty()) {
            size = orderItem.getSize().get(FIRST);
            holder.tvSize.setText(size);
            holder.groupSize.setVisibility(View.VISIBLE);
        } else {
            holder.groupSize.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(OrderItemVH holder, int position) {
        OrderItemViewModel orderItem = itemList.get(position);
        // Glide binds the request to mContext. Loading into the same ImageView replaces any
        // earlier request from a recycled holder, and fitCenter scales the image to fit inside the
        // view while keeping its aspect ratio.
        Glide.with(mContext).load(orderItem.getImageUrl()).fitCenter().into(holder.ivPicProduct);
        holder.tvTitle.setText(orderItem.getName());
        // Size and color are set on every bind, since each helper also hides its group when the
        // item has no value.
        showItemSize(holder, orderItem);
        showItemColor(holder, orderItem);
        // The total is shown as returned by the model, without passing through CurrencyFormatter,
        // unlike the unit price below.
        holder.tvDescriptionPayment.setText(orderItem.getTotalPriceByItem());
        // price_per_quantity is filled with two format arguments: the quantity, then the formatted
        // unit price. For example, quantity 2 and price 10 pass 2 and the formatter's text for 10.
        holder.tvUnitPrice.setText(mContext.getResources().getString(R.string.price_per_quantity,
                orderItem.getQuantity(), CurrencyFormatter.format(orderItem.getPrice())));
    }

    @Override
    public OrderItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_row, parent, false);
        // viewType is passed through, but the holder's constructor ignores it.
        return new OrderItemVH(v, viewType);
    }

    public static class OrderItemVH extends RecyclerView.ViewHolder {

        ImageView ivPicProduct;
        TextView tvTitle;
        Group groupSize;
        TextView tvSize;
        Group groupColor;
        TextView tvColor;
        TextView tvDescriptionPayment;
        TextView tvUnitPrice;
        /**
         * Public reference to the row's root view; the adapter binds through the typed fields
         * instead.
         */
        public View view;

        public OrderItemVH(View view, int viewType) {
            super(view);
            this.view = view;
            ivPicProduct = view.findViewById(R.id.ivPicProduct);
            tvTitle = view.findViewById(R.id.tvTitle);
            // The layout ids differ from the field names. groupSize and tvSize map to clGroupSize
            // and tvSizeValue, groupColor and tvColor to clGroupColor and tvColorValue, and
            // tvDescriptionPayment to tvTotalValue.
            groupSize = view.findViewById(R.id.clGroupSize);
            tvSize = view.findViewById(R.id.tvSizeValue);
            groupColor = view.findViewById(R.id.clGroupColor);
            tvColor = view.findViewById(R.id.tvColorValue);
            tvDescriptionPayment = view.findViewById(R.id.tvTotalValue);
            tvUnitPrice = view.findViewById(R.id.tvUnitPrice);
        }
    }
}
