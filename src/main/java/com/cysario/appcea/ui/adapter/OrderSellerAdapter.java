/*
 * Renders one row per seller group of an order: a status timeline, the shipping method and
 * estimate, the item list, an invoice (NF) button and an optional promoter receipt panel. Each
 * bind builds new OrderStatusAdapter and OrderItemAdapter instances for the row's inner
 * RecyclerViews and turns nested scrolling off so they scroll with the outer list. Invoice,
 * receipt and tracking clicks are passed on to OrderDetailActivity by casting the adapter's
 * Context to it. The adapter therefore only works when it is constructed with that activity.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.controller.OrderController;
import com.cysario.appcea.domian.model.MyOrderViewModel;
import com.cysario.appcea.ui.activity.Orders.OrderDetailActivity;
import com.cysario.appcea.ui.view.CAButton;

import java.util.List;

public class OrderSellerAdapter extends RecyclerView.Adapter<OrderSellerAdapter.OrderGroupVH> {

    private List<MyOrderViewModel> itemList;
    private Context mContext;
    /**
     * These two fields hold only the adapters created by the latest bind; each onBindViewHolder
     * overwrites them, so neither is tied to any particular row.
     */
    private OrderItemAdapter mItemAdapter;
    private OrderStatusAdapter mStatusAdapter;

    public OrderSellerAdapter(Context context, List<MyOrderViewModel> itemList) {
        this.itemList = itemList;
        this.mContext = context;
    }

    /**
     * Shows the receipt panel only when the order has a promoter receipt; otherwise it hides the
     * panel and clears the click listener, so a recycled holder cannot open an earlier order's
     * receipt. getTotalMinhaCeA() is dereferenced without a check.
     */
    private void initPromoter(OrderGroupVH holder, MyOrderViewModel orderViewModel){
        if(orderViewModel != null && orderViewModel.getOrderPromoterReceipt() != null){

            String priceServiceMcea = orderViewModel.getOrderPromoterReceipt().getTotalMinhaCeA().getPriceServiceMcea();
            // The service price string is substituted into the formatted string resource.
            holder.tvReceiptText.setText(mContext.getString(R.string.minhacea_promoters_receipt_text, priceServiceMcea));

            holder.iPromotersReceipt.setVisibility(View.VISIBLE);
            holder.tvOpenReceipt.setOnClickListener(v -> downloadReceipt(orderViewModel, v));
        } else {
            holder.iPromotersReceipt.setVisibility(View.GONE);
            holder.tvOpenReceipt.setOnClickListener(null);
        }
    }

    /**
     * Casts the Context to OrderDetailActivity at click time, so any other Context type throws
     * ClassCastException here.
     */
    private void downloadReceipt(MyOrderViewModel orderViewModel, View v) {
        ((OrderDetailActivity) mContext).openFile(orderViewModel.getOrderId(), OrderController.DownloadFileType.RECEIPT);
    }

    private void downloadNf(MyOrderViewModel orderViewModel, View v) {
        ((OrderDetailActivity)mContext).openFile(orderViewModel.getOrderId(), OrderController.DownloadFileType.NF);
    }

    public static class OrderGroupVH extends RecyclerView.ViewHolder {

        RecyclerView rvStatus;

        TextView tvTypeShipping;
        TextView tvTimeShipping;

        RecyclerView rvItens;

        CAButton btnNF;

        View iPromotersReceipt;
        TextView tvReceiptText;
        TextView tvOpenReceipt;

        public OrderGroupVH(View view, int viewType) {
            super(view);

            rvStatus = view.findViewById(R.id.rvStatus);
            tvTypeShipping = view.findViewById(R.id.tvTypeShipping);
            tvTimeShipping = view.findViewById(R.id.tvTimeShipping);
            rvItens = view.findViewById(R.id.rvItens);
            btnNF = view.findViewById(R.id.btn_action_NF);

            iPromotersReceipt = view.findViewById(R.id.iPromotersReceipt);
            // Both texts are looked up inside the included receipt view, not the whole row.
            tvOpenReceipt = iPromotersReceipt.findViewById(R.id.tvOpenReceipt);
            tvReceiptText = iPromotersReceipt.findViewById(R.id.tvReceiptText);
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<MyOrderViewModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<MyOrderViewModel> mItemList) {
        this.itemList = mItemList;
    }

    @Override
    public void onBindViewHolder(OrderGroupVH holder, final int position) {
        final MyOrderViewModel orderViewModel = itemList.get(position);

        initPromoter(holder, orderViewModel);

        // getShippingData() and getLogisticsInfo() are dereferenced without checks, so an order
        // must carry both.
        holder.tvTypeShipping.setText(orderViewModel.getShippingData().getLogisticsInfo().getSelectedSla());
        holder.tvTimeShipping.setText(orderViewModel.getShippingData().getLogisticsInfo().getShippingEstimate());

        mStatusAdapter = new OrderStatusAdapter(mContext, orderViewModel.getStatusTimeline());
        LinearLayoutManager layoutStatusManager = new LinearLayoutManager(mContext);
        holder.rvStatus.setLayoutManager(layoutStatusManager);
        holder.rvStatus.setNestedScrollingEnabled(false);
        holder.rvStatus.setAdapter(mStatusAdapter);
        // The listener is stored in a static field shared by all OrderStatusAdapter instances, so
        // each bind replaces the listener set by the previous bind.
        mStatusAdapter.setOnItemClickListener((view, position1) -> {
           switch (view.getId()) {
               case R.id.btnTrack:
                   // With no attachment or an empty tracking URL, the activity is still called,
                   // with an empty string.
                   if (orderViewModel.getPackageAttachment() != null
                           && orderViewModel.getPackageAttachment().getTrackingUrl() != null
                           && !orderViewModel.getPackageAttachment().getTrackingUrl().isEmpty()) {
                       ((OrderDetailActivity) mContext).openTrackPackage(orderViewModel.getPackageAttachment().getTrackingUrl());
                   } else {
                       ((OrderDetailActivity) mContext).openTrackPackage("");
                   }
                   break;
           }
        });

        mItemAdapter = new OrderItemAdapter(mContext, orderViewModel.getItems());
        LinearLayoutManager layoutItemManager = new LinearLayoutManager(mContext);
        holder.rvItens.setLayoutManager(layoutItemManager);
        holder.rvItens.setNestedScrollingEnabled(false);
        holder.rvItens.setAdapter(mItemAdapter);
        // The listener is set on every bind, but the button only shows when the order has a
        // non-empty NF URL.
        holder.btnNF.setOnClickListener(v -> downloadNf(orderViewModel, v));

        // Like the tracking check above, a null getPackageAttachment() is allowed here.
        if(orderViewModel.getPackageAttachment() != null && orderViewModel.getPackageAttachment().getNfUrl() != null && !orderViewModel.getPackageAttachment().getNfUrl().isEmpty()){
            holder.btnNF.setVisibility(View.VISIBLE);
        } else {
            holder.btnNF.setVisibility(View.GONE);
        }
    }

    @Override
    public OrderGroupVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_order_seller, parent, false);
        return new OrderGroupVH(view, viewType);
    }
}
