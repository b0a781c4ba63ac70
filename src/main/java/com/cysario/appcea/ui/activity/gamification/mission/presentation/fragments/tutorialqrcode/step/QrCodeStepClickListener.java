/*
 * Dispatches clicks to one of seven static StepFragmentQRCode handlers according to the id set at
 * construction. Each case passes the stored fragment and the clicked view and returns at once, so
 * exactly one handler runs per click.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode.step;

import android.view.View;

public final class QrCodeStepClickListener implements View.OnClickListener {
    // Selects which fragment click handler this instance runs.
    public final int lambdaId;
    public final StepFragmentQRCode fragment;

    public QrCodeStepClickListener(StepFragmentQRCode stepFragmentQRCode, int i) {
        this.lambdaId = i;
        this.fragment = stepFragmentQRCode;
    }

    @Override
    public final void onClick(View view) {
        // Ids do not follow the handler suffixes: id 0 calls lambda$10 while id 1 calls lambda$9,
        // so check the case itself rather than the name when adding or reusing an id.
        switch (this.lambdaId) {
            case 0:
                StepFragmentQRCode.onViewCreated$lambda$17$lambda$13$lambda$10(this.fragment, view);
                return;
            case 1:
                StepFragmentQRCode.onViewCreated$lambda$17$lambda$13$lambda$9(this.fragment, view);
                return;
            case 2:
                StepFragmentQRCode.onViewCreated$lambda$17$lambda$13$lambda$11(this.fragment, view);
                return;
            case 3:
                StepFragmentQRCode.onViewCreated$lambda$17$lambda$13$lambda$12(this.fragment, view);
                return;
            case 4:
                StepFragmentQRCode.onViewCreated$lambda$17$lambda$15$lambda$13(this.fragment, view);
                return;
            case 5:
                StepFragmentQRCode.onViewCreated$lambda$17$lambda$16$lambda$14(this.fragment, view);
                return;
            // Id 6, and any other value above 5 or below 0, runs lambda$16$lambda$15.
            default:
                StepFragmentQRCode.onViewCreated$lambda$17$lambda$16$lambda$15(this.fragment, view);
                return;
        }
    }
}
