/*
 * Runs either the show or the hide lambda of LoadingUtil as a Runnable, chosen by the id fixed at
 * construction.
 */
package com.cysario.appcea.ui.activity.gamification.util;

public final class LoadingUtilRunnable implements Runnable {
    // Selects which loading lambda this instance runs.
    public final int lambdaId;
    public final LoadingUtil loading;

    public LoadingUtilRunnable(LoadingUtil loadingUtil, int i) {
        this.lambdaId = i;
        this.loading = loadingUtil;
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            // Id 0 shows here, whereas in LoadingTwoRunnable id 0 hides; pass the id that matches
            // the target class.
            case 0:
                LoadingUtil.showLoadingGamification$lambda$0(this.loading);
                return;
            default:
                LoadingUtil.hideLoadingGamification$lambda$0(this.loading);
                return;
        }
    }
}
