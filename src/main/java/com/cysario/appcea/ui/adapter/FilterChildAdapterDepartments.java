/*
 * Lists DepartmentFilterViewModel entries as buttons marked with a selected or unselected icon,
 * flipping their checked flag when tapped. In single-select mode the tapped entry becomes the only
 * checked one, or, if it was already checked, none remain checked; in multi-select mode only the
 * tapped entry flips. Each tap rebinds the full list, then passes the tapped model, already
 * updated, and the button text to OnSelectDepartmentListener.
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
import com.cysario.appcea.domian.model.DepartmentFilterViewModel;

import java.util.List;

public class FilterChildAdapterDepartments extends RecyclerView.Adapter<FilterChildAdapterDepartments.ViewHolder> {

    List<DepartmentFilterViewModel> departments;
    Context context;
    OnSelectDepartmentListener onSelect;
    /**
     * Must be non-null, because the click handler unboxes it.
     */
    private Boolean oneSelect;

    public FilterChildAdapterDepartments(List<DepartmentFilterViewModel> departments, Context context, OnSelectDepartmentListener onSelect, Boolean oneSelect) {
        this.departments = departments;
        this.context = context;
        this.onSelect = onSelect;
        this.oneSelect = oneSelect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the CustomView for each row.
        View listItem = LayoutInflater.from(context)
                .inflate(R.layout.item_child_filter_department, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Captured along with position by the click listener below; that listener is replaced on
        // each rebind, so it follows the row's current binding.
        final DepartmentFilterViewModel departmentViewModel = departments.get(position);
        holder.btnDepartment.setText(departmentViewModel.getName());
        if (departmentViewModel.isChecked()) {
            holder.btnDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0);
        } else {
            holder.btnDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_not_selected, 0);
        }
        holder.btnDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oneSelect) {
                    // Saved before the loop clears it. Example with three entries and the second
                    // checked: tapping the second leaves none checked, while tapping the third
                    // leaves only the third checked.
                    Boolean isTicked = departments.get(position).isChecked();
                    for (int i = 0; i < departments.size(); i++) {
                        departments.get(i).setChecked(false);
                    }
                    if (!isTicked) {
                        departments.get(position).setChecked(true);
                    }
                } else {
                    if (departmentViewModel.isChecked()) {
                        departments.get(position).setChecked(false);
                    } else {
                        departments.get(position).setChecked(true);
                    }
                }
                // Redraws every row, including those the loop unchecked.
                notifyDataSetChanged();
                // The listener must be non-null; it reads the model after the change.
                onSelect.onSelectDepartment(departmentViewModel, holder.btnDepartment.getText().toString());
            }
        });

        Typeface face;
        // Same light font as the category list, set on every bind.
        face = ResourcesCompat.getFont(context, ela.cea.app.common.R.font.greycliffcf_light);
        holder.btnDepartment.setTypeface(face);

    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Button btnDepartment;

        public ViewHolder(View itemView) {
            super(itemView);

            btnDepartment = (Button) itemView.findViewById(R.id.btn_department);
        }
    }

    public interface OnSelectDepartmentListener {
        void onSelectDepartment(DepartmentFilterViewModel departmentOld, String departmentName);
    }
}
