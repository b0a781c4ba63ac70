/*
 * Shows a dialog with a title and a vertical list of sizes. A click on a row dismisses the dialog
 * and, for a valid position, passes the size at that position to the callback. The overload
 * without a title uses the select_size string.
 */
package com.cysario.appcea.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.ProductSizeLookViewModel;
import com.cysario.appcea.ui.adapter.SelectSizeAdapter;

import java.util.List;

/**
 * A dialog listing sizes; choosing one closes it and hands the size to the callback.
 */
public final class DialogSizeHelper {

    /**
     * The class only holds static helpers, so it is never instantiated.
     */
    private DialogSizeHelper() {
    }

    public static Dialog openDialog(Context context, List<ProductSizeLookViewModel> sizes, ServerCallback.BackSizeCallback callback) {
        return openDialog(context, context.getString(R.string.select_size), sizes, callback);
    }

    public static Dialog openDialog(Context context, String title, List<ProductSizeLookViewModel> sizes, ServerCallback.BackSizeCallback callback) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_select_size);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        RecyclerView rvSizes = dialog.findViewById(R.id.rvSizes);
        rvSizes.setLayoutManager(new LinearLayoutManager(context));
        SelectSizeAdapter adapter = new SelectSizeAdapter(context, sizes);
        // The lambda captures this dialog and this list, so each click is resolved against the
        // list passed to this call.
        adapter.setOnItemClickListener((view, position) -> dismissAndRespondSize(dialog, callback, sizes, view, position));
        rvSizes.setAdapter(adapter);

        dialog.show();
        return dialog;
    }

    /**
     * A position outside the list (e.g. NO_POSITION during a change) only closes the dialog.
     */
    public static void dismissAndRespondSize(Dialog dialog, ServerCallback.BackSizeCallback callback, List<ProductSizeLookViewModel> sizes, View view, int position) {
        // Dismissing comes first, so the dialog closes even when the position is rejected and no
        // answer is sent.
        dialog.dismiss();
        if (position >= 0 && position < sizes.size()) {
            // For example, position 2 in a list of 5 passes sizes.get(2), while 5 or -1 pass
            // nothing.
            callback.onResponse(sizes.get(position));
        }
    }

    public static void dismissSizeOnClick(Dialog dialog, View view) {
        // This only closes the dialog; the callback is never told.
        dialog.dismiss();
    }
}
