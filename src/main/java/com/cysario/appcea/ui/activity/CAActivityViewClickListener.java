/*
 * Routes a view click to one of two static CAActivity handlers, each given the stored activity and
 * the clicked view. The integer given at construction picks the handler.
 */
package com.cysario.appcea.ui.activity;

import android.view.View;

public final class CAActivityViewClickListener implements View.OnClickListener {
    public final int type;
    public final CAActivity activity;

    public CAActivityViewClickListener(CAActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 handles the message action; every other value handles the bag click.
        switch (this.type) {
            case 0:
                CAActivity.onMessageActionClick(this.activity, view);
                return;
            default:
                CAActivity.onBagClick(this.activity, view);
                return;
        }
    }
}
