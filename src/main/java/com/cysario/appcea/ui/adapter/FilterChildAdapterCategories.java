/*
 * Renders CategoryViewModel items as buttons with a selected or unselected end icon and toggles
 * their checked flag on tap. With oneSelect true, a tap clears every item and checks the tapped
 * one unless it was already checked, so at most one stays checked; otherwise only the tapped item
 * flips. After each change the whole list is rebound, and OnSelectCategoryListener receives the
 * tapped model in its new state together with the button's text.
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
import com.cysario.appcea.domian.model.CategoryViewModel;

import java.util.List;

public class FilterChildAdapterCategories extends RecyclerView.Adapter<FilterChildAdapterCategories.ViewHolder> {

    List<CategoryViewModel> categories;
    Context context;
    OnSelectCategoryListener onSelect;
    /**
     * Unboxed in the click handler, so it must be non-null.
     */
    private Boolean oneSelect;

    public FilterChildAdapterCategories(List<CategoryViewModel> categories, Context context, OnSelectCategoryListener onSelect, Boolean oneSelect) {
        this.categories = categories;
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

        final CategoryViewModel departmentViewModel = categories.get(position);
        holder.btnDepartment.setText(departmentViewModel.getName());
        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom resources, so
        // the icon sits to the right of the text.
        if (departmentViewModel.isChecked()) {
            holder.btnDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0);
        } else {
            holder.btnDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_not_selected, 0);
        }
        holder.btnDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oneSelect) {
                    // Read before the clearing loop below. Example: with A checked, tapping A
                    // gives isTicked true, all items are cleared and A stays off, leaving none
                    // checked; tapping B instead leaves only B checked.
                    Boolean isTicked = categories.get(position).isChecked();
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).setChecked(false);
                    }
                    if (!isTicked) {
                        categories.get(position).setChecked(true);
                    }
                } else {
                    if (departmentViewModel.isChecked()) {
                        categories.get(position).setChecked(false);
                    } else {
                        categories.get(position).setChecked(true);
                    }
                }
                // Rebinding every row is what redraws the icons of the rows the loop unchecked.
                notifyDataSetChanged();
                // The text passed is the name set at bind time, read back from the button.
                onSelect.onSelectCategory(departmentViewModel, holder.btnDepartment.getText().toString());
            }
        });

        Typeface face;
        // The light font from the common module's resources is set again on every bind.
        face = ResourcesCompat.getFont(context, ela.cea.app.common.R.font.greycliffcf_light);
        holder.btnDepartment.setTypeface(face);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Button btnDepartment;

        public ViewHolder(View itemView) {
            super(itemView);

            btnDepartment = (Button) itemView.findViewById(R.id.btn_department);

        }
    }

    public interface OnSelectCategoryListener {
        void onSelectCategory(CategoryViewModel categoryViewModel, String categoryName);
    }

    public interface OnSelectSubCategoryListener {
        void onSelectSubCategory(CategoryViewModel categoryViewModel, String categoryName);
    }
}
