/*
 * Shows a list of price ranges as buttons and keeps each PriceViewModel's checked flag in step
 * with taps. onBindViewHolder writes the label and a selected or unselected end icon, then
 * attaches a click handler that changes the flags in the shared list, rebinds every row and
 * reports the tapped price to the OnSelectPriceListener. The oneSelect flag picks between
 * radio-like single selection, where a second tap clears the choice, and independent toggles.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.PriceViewModel;

import java.util.List;

public class FilterChildAdapterPrices extends RecyclerView.Adapter<FilterChildAdapterPrices.ViewHolder> {

    List<PriceViewModel> prices;
    Context context;
    OnSelectPriceListener onSelect;
    /**
     * Set at construction; true makes the rows act like radio buttons whose choice can also be
     * emptied.
     */
    private Boolean oneSelect;

    public FilterChildAdapterPrices(List<PriceViewModel> sub_items, Context context, OnSelectPriceListener onSelect, Boolean oneSelect) {
        this.prices = sub_items;
        this.context = context;
        this.onSelect = onSelect;
        this.oneSelect = oneSelect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_child_filter_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        PriceViewModel price = prices.get(position);
        viewHolder.btnPrices.setText(price.getLabel());
        // The icon comes only from the model flag, so a recycled button never keeps an icon from
        // its previous row.
        if(price.isChecked()){
            viewHolder.btnPrices.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0);
        }else{
            viewHolder.btnPrices.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_not_selected, 0);
        }

        viewHolder.btnPrices.setOnClickListener(view -> {
            if(oneSelect){
                // Single selection: tapping the selected item again clears it
                Boolean previousSelected = prices.get(position).isChecked();
                for (int i = 0; i < prices.size() ; i++) {
                    prices.get(i).setChecked(false);
                }
                // previousSelected was read before the clear loop, so a row that was already
                // checked stays unchecked; e.g. with B checked, tapping A clears B and then checks
                // A, leaving one selection.
                if(!previousSelected){
                    prices.get(position).setChecked(true);
                }
            } else {
                // price and prices.get(position) are the same element, so this is a plain toggle.
                if (price.isChecked()) {
                    prices.get(position).setChecked(false);
                } else {
                    prices.get(position).setChecked(true);
                }
            }

            // A full refresh is needed because single selection may have unchecked rows other than
            // the tapped one.
            notifyDataSetChanged();
            // Called after the flags change, so the listener sees the new state; the label string
            // is read from the button, which holds price.getLabel() as set during binding.
            onSelect.onSelectPrice(price, viewHolder.btnPrices.getText().toString());
        });

        // The font is resolved from the common module's resources on every bind.
        Typeface fontGrayTypeFace = ResourcesCompat.getFont(context, ela.cea.app.common.R.font.greycliffcf_light);
        viewHolder.btnPrices.setTypeface(fontGrayTypeFace);
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Button btnPrices;

        public ViewHolder(View view) {
            super(view);
            btnPrices = view.findViewById(R.id.btn_prices);
        }
    }

    public interface OnSelectPriceListener {
        void onSelectPrice(PriceViewModel filterPriceRange, String labelSelected);
    }
}
