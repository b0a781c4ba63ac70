/*
 * Backs an ExpandableListView of store filters: each group is a StoreFilterViewModel header and
 * its children are the strings stored in listChildText under that header's name. Lookups go
 * through listHeaderText by position and then the map by header name, so every header name must be
 * a map key and the two collections must have matching sizes, since the group count comes from the
 * map. getGroupView shows the header, the chosen value when there is one, a loader while loading,
 * and an expand or collapse icon only for groups with children. One ViewHolder class serves both
 * group and child rows.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.StoreFilterViewModel;

import java.util.HashMap;
import java.util.List;

public class FindStoreFilterAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<StoreFilterViewModel> listHeaderText;
    private HashMap<String, List<String>> listChildText;

    public FindStoreFilterAdapter(Context context, List<StoreFilterViewModel> listHeaderText, HashMap<String, List<String>> listChildText) {

        this.context = context;
        this.listHeaderText = listHeaderText;
        this.listChildText = listChildText;

    }

    @Override
    public int getGroupCount() {
        // Counts map entries, not headers; if the map has more entries than the header list,
        // getGroup fails for the extra positions.
        return this.listChildText.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header whose name is missing from the map has no list to size, so the map needs an
        // entry, even an empty list, for each header.
        return listChildText.get(listHeaderText.get(groupPosition).getHeaderName()).size();

    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listHeaderText.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.listChildText.get(listHeaderText.get(groupPosition).getHeaderName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they do not follow items across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        StoreFilterViewModel headerText = (StoreFilterViewModel) getGroup(groupPosition);
        ViewHolder holder = null;
        // Rows are recycled: a new row stores its holder as the view tag, and a reused row reads
        // it back instead of looking up views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_group_filter_store, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtHeaderText.setText(headerText.getHeaderName());

        // The chosen-value line appears only for a non-null, non-empty string.
        if (headerText.getItenSelected() != null && !headerText.getItenSelected().isEmpty()) {
            holder.txtItemSelectedText.setVisibility(View.VISIBLE);
            holder.txtItemSelectedText.setText(headerText.getItenSelected());
        } else {
            holder.txtItemSelectedText.setVisibility(View.GONE);
        }

        // Binding a loading header also clears its chosen value in the model, so that value is
        // gone once loading ends unless something sets it again.
        if (headerText.isLoading()) {
            headerText.setItenSelected(null);
            holder.loader.setVisibility(View.VISIBLE);
            holder.txtHeaderText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            holder.loader.setVisibility(View.GONE);

            // With no children there is nothing to expand, so no arrow is drawn; otherwise the
            // icon follows isExpanded.
            if (getChildrenCount(groupPosition) == 0) {
                holder.txtHeaderText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                if (isExpanded) {
                    holder.txtHeaderText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fechar_categoria, 0);
                } else {
                    holder.txtHeaderText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_abrir_categorias, 0);
                }
            }
        }

        // Empty groups get the light gray text, groups with children the dark gray, whether or not
        // they are loading.
        if (getChildrenCount(groupPosition) == 0)
            holder.txtHeaderText.setTextColor(context.getResources().getColor(R.color.textGrayLight));
        else
            holder.txtHeaderText.setTextColor(context.getResources().getColor(R.color.textGrayDark));


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The cast holds because the map's values are lists of strings.
        final String childText = (String) getChild(groupPosition, childPosition);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_child, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtChildText.setText(childText);
        // Child rows show only the text; selection handling is left to the list's own child click
        // callbacks, enabled by isChildSelectable.
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public HashMap<String, List<String>> getItemListChild() {
        return listChildText;
    }

    public List<StoreFilterViewModel> getItemListHeader() {
        return listHeaderText;
    }

    /**
     * The setters replace data without notifying; replace both together and then call
     * notifyDataSetChanged so header names and map keys stay matched.
     */
    public void setItemListChild(HashMap<String, List<String>> listChildText) {
        this.listChildText = listChildText;
    }

    public void setItemListHeader(List<StoreFilterViewModel> listHeaderText) {
        this.listHeaderText = listHeaderText;
    }

    public class ViewHolder {
        TextView txtHeaderText;
        ProgressBar loader;
        TextView txtItemSelectedText;
        TextView txtChildText;

        /**
         * Group and child rows share this holder; the group view reads only the header, loader and
         * selected-value fields and the child view only the child text, so each layout need not
         * hold all four ids.
         */
        public ViewHolder(View v) {
            txtHeaderText = v.findViewById(R.id.txt_list_item_group);
            txtHeaderText = v.findViewById(R.id.txt_list_item_group);
            this.loader = v.findViewById(R.id.loader);
            this.txtItemSelectedText = v.findViewById(R.id.txt_list_item_selected);
            txtChildText = v.findViewById(R.id.txt_list_item_child);
        }
    }
}
