package com.cysario.appcea.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.GiftCartViewModel;
import com.cysario.appcea.ui.adapter.SelectGiftCartAdapter;

/**
 * A dialog listing the gifts the cart may take; choosing one closes it and hands the gift group
 * and the chosen position to the callback.
 */
public final class DialogGiftCartHelper {

    private DialogGiftCartHelper() {
    }

    public static Dialog openDialog(Context context, GiftCartViewModel gift, ServerCallback.BackGiftCartCallback callback) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_select_gift_cart);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.gifts);

        RecyclerView rvGifts = dialog.findViewById(R.id.rvGifts);
        rvGifts.setLayoutManager(new LinearLayoutManager(context));
        SelectGiftCartAdapter adapter = new SelectGiftCartAdapter(context, gift.getAvailableGifts());
        adapter.setOnItemClickListener((view, position) -> dismissAndRespondGift(dialog, callback, gift, view, position));
        rvGifts.setAdapter(adapter);

        dialog.show();
        return dialog;
    }

    /**
     * A position outside the list (e.g. NO_POSITION during a change) only closes the dialog.
     */
    public static void dismissAndRespondGift(Dialog dialog, ServerCallback.BackGiftCartCallback callback, GiftCartViewModel gift, View view, int position) {
        dialog.dismiss();
        if (position >= 0 && position < gift.getAvailableGifts().size()) {
            callback.onResponse(gift, position);
        }
    }

    public static void dismissOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
