/*
 * Shows sort options as a single-choice list in which the checked option has a check icon at the
 * right of its text. Tapping an unchecked option unchecks all, checks it, redraws every row and
 * reports its index to the listener. Tapping the already checked option only unchecks it, leaving
 * nothing selected and not calling the listener. The checked flag is written onto the
 * OrderViewModel objects of the list passed to the constructor.
 */
package com.cysario.appcea.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.OrderViewModel;

import java.util.List;

public class OrderByAdapter extends RecyclerView.Adapter<OrderByAdapter.ViewHolder> {

    private List<OrderViewModel> orders;
    /**
     * Must be set before the user taps an unchecked option, because the click handler calls it
     * without a null check.
     */
    private OnSelectOrderListener onSelect;

    public OrderByAdapter(List<OrderViewModel> orders) {
        this.orders = orders;
    }

    public interface OnSelectOrderListener {
        void onSelect(Integer index);
    }

    public void setOnSelectOrderListener(OnSelectOrderListener onSelect) {
        this.onSelect = onSelect;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderViewModel orderViewModel = orders.get(position);
        // The bind-time position captured by the click lambda. Every change calls
        // notifyDataSetChanged, which rebinds all rows so each lambda is rebuilt with a current
        // index.
        final Integer index = position;
        holder.textView.setText(orderViewModel.getName());
        if(orderViewModel.isChecked()){
            // Only the right-hand drawable is set; 0 on a side means no drawable there. The
            // all-zero call in the else branch clears a check icon left on a recycled holder.
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_ordenar, 0);
        } else {
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.textView.setOnClickListener(v -> {
            // Clears every flag before setting the tapped one, so at most one option stays
            // checked. For example, with option 1 checked, tapping option 3 leaves only option 3
            // checked and reports 3.
            if(!orderViewModel.isChecked()){
                for (int i = 0; i < orders.size(); i++) {
                    orders.get(i).setChecked(false);
                }
                orders.get(index).setChecked(true);
                notifyDataSetChanged();
                onSelect.onSelect(index);
            } else {
                orders.get(index).setChecked(false);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.txt_item_order);
        }
    }
}
