/*
 * Binds a list of shipping options into rows showing a name, a delivery text, an optional seller
 * line and a price. The list is held by reference and read on each bind, so callers that change it
 * must notify the adapter themselves. Static accessors on the holder expose its four text views to
 * the bind code.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.ShippingMapper;

import java.util.List;

public class ShippingAdapter extends RecyclerView.Adapter<ShippingAdapter.ShippingVH> {

    /**
     * Public and not copied: getItemCount and onBindViewHolder read it directly, so it must not be
     * null.
     */
    public List<ShippingMapper> itemList;

    public ShippingAdapter(List<ShippingMapper> itemList) {
        super();
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Styles the last sellerName.length() characters bold and in the dark text color, which
     * assumes the formatted delivered_by string ends with the seller name; with a 20-character
     * result and a 6-character name, both spans cover indices 14 to 20.
     */
    private SpannableString getDeliverySellerText(Context context, String sellerName) {
        SpannableString text = new SpannableString(context.getString(R.string.delivered_by, sellerName));
        text.setSpan(new StyleSpan(Typeface.BOLD), text.length() - sellerName.length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkText)), text.length() - sellerName.length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return text;
    }

    @Override
    public void onBindViewHolder(ShippingVH holder, int position) {

        ShippingMapper item = itemList.get(position);

        ShippingVH.getTxtName(holder).setText(item.getName());
        ShippingVH.getTxtDelivery(holder).setText(item.getDelivery());
        // Both branches set visibility because holders are recycled; without the GONE branch, a
        // row with no seller could keep a seller line from an earlier item.
        if (item.getSellerName() != null) {
            ShippingVH.getTxtDeliverySeller(holder).setVisibility(View.VISIBLE);
            ShippingVH.getTxtDeliverySeller(holder).setText(getDeliverySellerText(holder.itemView.getContext(), item.getSellerName()));
        } else {
            ShippingVH.getTxtDeliverySeller(holder).setVisibility(View.GONE);
        }

        // A price equal to the free string, ignoring letter case, is shown in the resource's own
        // wording so its casing is uniform; any other price, including null, is shown as given.
        if (item.getPrice() != null && item.getPrice().toLowerCase().equals(holder.itemView.getContext().getString(R.string.free).toLowerCase())){
            ShippingVH.getTxtValue(holder).setText(R.string.free);
        }else {
            ShippingVH.getTxtValue(holder).setText(item.getPrice());
        }

    }

    @Override
    public ShippingVH onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_freight, parent, false);

        return new ShippingVH(v);
    }

    public static class ShippingVH extends RecyclerView.ViewHolder {

        private final TextView txtName;
        private final TextView txtDelivery;
        private final TextView txtValue;
        private final TextView txtDeliverySeller;

        public ShippingVH(View itemView) {

            super(itemView);
            txtName = itemView.findViewById(R.id.txt_freight_name);
            txtDelivery = itemView.findViewById(R.id.txt_freight_day);
            txtValue = itemView.findViewById(R.id.txt_freight_value);
            txtDeliverySeller = itemView.findViewById(R.id.txt_delivery_seller);
        }

        public static TextView getTxtName(ShippingVH holder){
            return holder.txtName;
        }

        public static TextView getTxtDelivery(ShippingVH holder){
            return holder.txtDelivery;
        }

        public static TextView getTxtValue(ShippingVH holder){
            return holder.txtValue;
        }

        public static TextView getTxtDeliverySeller(ShippingVH holder){
            return holder.txtDeliverySeller;
        }

    }

}
