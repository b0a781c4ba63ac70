/*
 * Dispatches clicks to one of three static PdpActivity handlers according to the construction-time
 * id, passing the stored activity and the clicked view.
 */
package com.cysario.appcea.ui.activity.pdp;

import android.view.View;

public final class PdpClickListener implements View.OnClickListener {
    // Selects which activity click handler this instance runs.
    public final int lambdaId;
    public final PdpActivity activity;

    public PdpClickListener(PdpActivity pdpActivity, int i) {
        this.lambdaId = i;
        this.activity = pdpActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                PdpActivity.initBinding$lambda$4$lambda$3(this.activity, view);
                return;
            // Id 1 runs lambda$10 and the default runs lambda$9, so case order is not suffix
            // order.
            case 1:
                PdpActivity.initBinding$lambda$13$lambda$11$lambda$10(this.activity, view);
                return;
            default:
                PdpActivity.initBinding$lambda$13$lambda$11$lambda$9(this.activity, view);
                return;
        }
    }
}
