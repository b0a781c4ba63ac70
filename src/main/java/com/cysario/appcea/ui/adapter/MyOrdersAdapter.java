/*
 * Renders one flat list that mixes section headers and orders. Each item is either a title row or
 * an order row, and both kinds share one layout whose two containers are shown or hidden per item.
 * Order rows show the upper-cased status text, group number, creation date and formatted total.
 * They tint two color bars by mapping the raw status string to a color family and offer a product
 * return button only when a return URL is present. Tapping an order row hands the item to an
 * optional Listener, and tapping the return button starts the showcase screen from the
 * constructor's context.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.OrderGroupViewModel;
import com.cysario.appcea.ui.activity.showcase.ShowcaseActivity;
import com.cysario.appcea.util.CurrencyFormatter;

import java.util.List;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.MyOrderVH> {

    private List<OrderGroupViewModel> itemList;
    private Context mContext;
    /**
     * Optional. While it is null, taps on order rows are ignored (see notifyOrderSelected).
     */
    private MyOrdersAdapter.Listener listener;

    public MyOrdersAdapter(Context mContext, List<OrderGroupViewModel> itemList)
    {
        this.itemList = itemList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public List<OrderGroupViewModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderGroupViewModel> itemList) {
        this.itemList = itemList;
    }

    public void setListener(MyOrdersAdapter.Listener listener){
        this.listener = listener;
    }

    /**
     * The null check lets the adapter run before or without setListener. The view argument is
     * unused.
     */
    private void notifyOrderSelected(OrderGroupViewModel item, View view){
        if(this.listener != null) {
            this.listener.selectOrder(item);
        }
    }

    /**
     * Receives the bound OrderGroupViewModel itself, not its position, so the receiver does not
     * need to look it up in the list.
     */
    public interface Listener{
         void selectOrder(OrderGroupViewModel item);
    }

    /**
     * Called with the order's product return URL. That string becomes the third argument of
     * ShowcaseActivity.Companion.createIntent, with a null second argument and the literal
     * "department" as the fourth, and the stored context starts the resulting intent.
     */
    private void openDepartment(String department, View view) {
        mContext.startActivity(ShowcaseActivity.Companion.createIntent(this.mContext, null, department, "department"));
    }

    @Override
    public void onBindViewHolder(MyOrderVH holder, int position) {
        OrderGroupViewModel item = this.itemList.get(position);
        // Header and order rows share one view type and one holder, so every bind sets the
        // visibility of both containers. Otherwise a recycled holder would keep the previous row's
        // layout.
        if(item.isTitle()){
            holder.rlHeader.setVisibility(View.VISIBLE);
            holder.rlOrder.setVisibility(View.GONE);
            holder.tvHeader.setText(item.getTitle());
        }else {
            holder.rlHeader.setVisibility(View.GONE);
            holder.rlOrder.setVisibility(View.VISIBLE);
            // getStatusDescription must not return null here, since toUpperCase is called on it
            // directly.
            holder.tvStatus.setText(item.getStatusDescription().toUpperCase());
            holder.tvNumberOrder.setText(item.getOrderGroup());
            holder.tvDateOrder.setText(item.getCreationDate());
            holder.tvValueOrder.setText(CurrencyFormatter.format(item.getTotalizers().getTotalValue()));
            // Set only for order rows. A holder later rebound as a header keeps this listener, but
            // rlOrder is hidden then.
            holder.rlOrder.setOnClickListener(v -> {
                notifyOrderSelected(item, v);
            });

            // Matches the exact status string, case-sensitively. For example, "delivered" selects
            // green, while "Delivered" or any unlisted value falls to the gray default. Both bars
            // always receive the same drawable. As with any String switch in Java, a null status
            // throws NullPointerException.
            switch (item.getStatus()) {
                // The statuses come in kebab-case, camelCase and Portuguese spellings, so each
                // spelling has to be listed as its own case label to reach the intended color.
                case "create":
                case "approve-payment":
                case "waiting-for-seller-decision":
                case "waiting-for-seller-confirmation":
                case "waiting-for-fulfillment":
                case "authorize-fulfillment":
                case "release-to-fulfillment":
                case "order-accepted":
                case "order-completed":
                case "paymentApproved":
                case "waiting-ffmt-authorization":
                case "waitingPayment":
                case "payment-pending":
                case "window-to-cancel":
                    holder.vwColorHeader.setBackgroundResource(R.drawable.shape_status_order_blue);
                    holder.vwColor.setBackgroundResource(R.drawable.shape_status_order_blue);
                    break;
                case "shipping":
                case "Pedido Carregada":
                case "Nota Carregada":
                    holder.vwColorHeader.setBackgroundResource(R.drawable.shape_status_order_orange);
                    holder.vwColor.setBackgroundResource(R.drawable.shape_status_order_orange);
                    break;
                case "invoiced":
                case "carrier":
                case "package-attachment":
                case "preparingDelivery":
                case "waitingRemoved":
                    holder.vwColorHeader.setBackgroundResource(R.drawable.shape_status_order_purple);
                    holder.vwColor.setBackgroundResource(R.drawable.shape_status_order_purple);
                    break;
                case "orderDelivers":
                case "removedFromCustomer":
                case "delivered":
                    holder.vwColorHeader.setBackgroundResource(R.drawable.shape_status_order_green);
                    holder.vwColor.setBackgroundResource(R.drawable.shape_status_order_green);
                    break;
                case "payment-denied":
                case "canceled":
                case "cancelation-requested":
                case "Cancel":
                    holder.vwColorHeader.setBackgroundResource(R.drawable.shape_status_order_red);
                    holder.vwColor.setBackgroundResource(R.drawable.shape_status_order_red);
                    break;
                // Gray covers every status not listed above, including new or misspelled values.
                default:
                    holder.vwColorHeader.setBackgroundResource(R.drawable.shape_status_order_gray);
                    holder.vwColor.setBackgroundResource(R.drawable.shape_status_order_gray);
                    break;
            }
            // Copied to a local so the click lambda captures this item's URL. A null or empty URL
            // hides the button. Both branches set visibility, so a recycled holder never shows a
            // button left over from another order.
            String productReturnUrl = item.getProductReturnUrl();
            if (productReturnUrl != null && !productReturnUrl.isEmpty()) {
                holder.btProductReturn.setVisibility(View.VISIBLE);
                holder.btProductReturn.setOnClickListener(v -> {
                    openDepartment(productReturnUrl,v);
                });
            } else {
                holder.btProductReturn.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public MyOrderVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_order, parent, false);
        return new MyOrderVH(v, viewType);

    }

    /**
     * Looks up every view of the shared header/order layout once at creation. Binding then only
     * toggles visibility and sets content.
     */
    public static class MyOrderVH extends RecyclerView.ViewHolder {

        TextView tvStatus;
        TextView tvHeader;
        TextView tvNumberOrder;
        TextView tvDateOrder;
        TextView tvValueOrder;
        RelativeLayout rlHeader;
        RelativeLayout rlOrder;
        View vwColor;
        View vwColorHeader;
        /**
         * Public reference to the row's root view; the adapter itself works through the typed
         * fields.
         */
        public View view;
        MaterialButton btProductReturn;

        public MyOrderVH(View view,int viewType) {
            super(view);
            this.view = view;
            rlHeader = view.findViewById(R.id.rl_header);
            tvHeader = view.findViewById(R.id.tvHeader);
            rlOrder = view.findViewById(R.id.rl_order);
            tvStatus = view.findViewById(R.id.tvStatus);
            vwColorHeader = view.findViewById(R.id.vwColorHeader);
            vwColor = view.findViewById(R.id.vwColor);
            tvNumberOrder = view.findViewById(R.id.tvNumberOrder);
            tvDateOrder = view.findViewById(R.id.tvDateOrder);
            tvValueOrder = view.findViewById(R.id.tvValueOrder);
            btProductReturn = view.findViewById(R.id.btProductReturn);
        }
    }

}
