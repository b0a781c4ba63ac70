/*
 * Routes clicks from a bottom sheet's two buttons to static handlers on
 * CABottomSheetDialogFragment. The same class serves both buttons, so each button gets its own
 * instance, and the integer passed at construction picks the handler.
 */
package com.cysario.appcea.ui.fragment;

import android.view.View;

public final class CABottomSheetClickListener implements View.OnClickListener {
    public final int actionId;
    public final CABottomSheetDialogFragment fragment;

    public CABottomSheetClickListener(CABottomSheetDialogFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        CABottomSheetDialogFragment fragment = this.fragment;
        // Only 0 selects the left-button handler; any other value, not just 1, falls through to
        // the right-button handler.
        switch (i) {
            case 0:
                CABottomSheetDialogFragment.onLeftButtonClick(fragment, view);
                return;
            default:
                CABottomSheetDialogFragment.onRightButtonClick(fragment, view);
                return;
        }
    }
}
