package com.cysario.appcea.ui.activity;

import android.view.View;

public final class CAActivityViewClickListener implements View.OnClickListener {
    public final int type;
    public final CAActivity activity;

    public CAActivityViewClickListener(CAActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CAActivity activity = this.activity;
        // Type 0 runs the message action. Every other value, not just 1, opens the bag.
        switch (i) {
            case 0:
                CAActivity.onMessageActionClick(activity, view);
                return;
            default:
                CAActivity.onBagClick(activity, view);
                return;
        }
    }
}
