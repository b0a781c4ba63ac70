/*
 * Serves PdpActivity both as a toolbar menu listener and as an ActivityResult callback. Menu
 * clicks always reach one handler, while results are routed by the construction-time id to the
 * wishlistResult, pickupInStoreResult or preSalesValidationLauncher handler.
 */
package com.cysario.appcea.ui.activity.pdp;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

public final class PdpMenuResultListener implements Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    // Selects which activity result handler this instance runs.
    public final int lambdaId;
    public final PdpActivity activity;

    public PdpMenuResultListener(PdpActivity pdpActivity, int i) {
        this.lambdaId = i;
        this.activity = pdpActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // lambdaId is ignored here, so every instance handles menu clicks alike and returns that
        // handler's boolean.
        return PdpActivity.initBinding$lambda$13$lambda$11$lambda$8(this.activity, menuItem);
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.lambdaId) {
            case 1:
                // The cast throws ClassCastException if the delivered object is not an
                // ActivityResult.
                PdpActivity.wishlistResult$lambda$39(this.activity, (ActivityResult) obj);
                return;
            case 2:
                PdpActivity.pickupInStoreResult$lambda$41(this.activity, (ActivityResult) obj);
                return;
            // Id 0 and any value other than 1 or 2 run the preSalesValidationLauncher handler.
            default:
                PdpActivity.preSalesValidationLauncher$lambda$43(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
