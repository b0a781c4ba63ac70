package com.cysario.appcea.restruct.ui.quizz.steps.info;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cysario.appcea.restruct.ui.quizz.steps.yesno.StepYesNoFragment;
import com.cysario.appcea.restruct.util.extensions.view.ViewExtensionKt;

/* Routes a snackbar click to the handler chosen by the action index. */
public final class SnackbarClickListener implements View.OnClickListener {
    /**
     * The index selects the handler in onClick. The Snackbar is the only state passed on to it.
     */
    public final int action;
    public final Snackbar snackbar;

    public SnackbarClickListener(Snackbar snackbar, int i) {
        this.action = i;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Snackbar snackbar = this.snackbar;
        // Case 1 goes to StepYesNoFragment, so that fragment depends on these index values.
        switch (i) {
            case 0:
                ViewExtensionKt.dismissSnackbarOnClick(snackbar, view);
                break;
            case 1:
                StepYesNoFragment.onSnackbarActionClick(snackbar, view);
                break;
            // Any index other than 0 or 1 just dismisses the snackbar.
            default:
                ViewExtensionKt.dismissSnackbarOnClick(snackbar, view);
                break;
        }
    }
}
