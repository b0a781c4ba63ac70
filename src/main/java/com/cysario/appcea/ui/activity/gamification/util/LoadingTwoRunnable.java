/*
 * Wraps the show and hide lambdas of LoadingTwo as a plain Runnable, so either can be passed where
 * a Runnable is expected; the id picks which one.
 */
package com.cysario.appcea.ui.activity.gamification.util;

public final class LoadingTwoRunnable implements Runnable {
    // Selects which loading lambda this instance runs.
    public final int lambdaId;
    public final LoadingTwo loading;

    public LoadingTwoRunnable(LoadingTwo loadingTwo, int i) {
        this.lambdaId = i;
        this.loading = loadingTwo;
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            case 0:
                LoadingTwo.hideLoadingGamification$lambda$0(this.loading);
                return;
            // Here 0 hides and any other id shows, the reverse of LoadingUtilRunnable.
            default:
                LoadingTwo.showLoadingGamification$lambda$0(this.loading);
                return;
        }
    }
}
