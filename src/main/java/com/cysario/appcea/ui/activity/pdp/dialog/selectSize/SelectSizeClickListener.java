/*
 * Dispatches clicks inside SelectSizeBottomSheet to one of three static handlers on that sheet,
 * passing the sheet and the clicked view. Each button gets its own instance, and the constructor's
 * int picks the handler.
 */
package com.cysario.appcea.ui.activity.pdp.dialog.selectSize;

import android.view.View;

// Routes a click in the size sheet to the handler selected by "which".
public final class SelectSizeClickListener implements View.OnClickListener {
    public final int which;
    public final SelectSizeBottomSheet sheet;

    public SelectSizeClickListener(SelectSizeBottomSheet selectSizeBottomSheet, int i) {
        this.which = i;
        this.sheet = selectSizeBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        SelectSizeBottomSheet selectSizeBottomSheet = this.sheet;
        // Values 0 and 1 map to the first and second handlers. Every other value, for example 2 or
        // -1, lands on the third.
        switch (i) {
            case 0:
                SelectSizeBottomSheet.onFirstButtonClick(selectSizeBottomSheet, view);
                return;
            case 1:
                SelectSizeBottomSheet.onSecondButtonClick(selectSizeBottomSheet, view);
                return;
            default:
                SelectSizeBottomSheet.onThirdButtonClick(selectSizeBottomSheet, view);
                return;
        }
    }
}
