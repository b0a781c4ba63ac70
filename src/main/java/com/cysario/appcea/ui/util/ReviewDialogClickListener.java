/*
 * Handles two buttons of an app review dialog. Each instance holds the CEAAppReview, a
 * CADataAvaliacao object and an id, and forwards the click, with the dialog and button index, to a
 * static method on CEAAppReview.
 */
package com.cysario.appcea.ui.util;

import android.content.DialogInterface;

import com.cysario.appcea.util.dateAvaliacao.CADataAvaliacao;

public final class ReviewDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final CADataAvaliacao avaliacao;
    public final CEAAppReview review;

    public ReviewDialogClickListener(CEAAppReview review, CADataAvaliacao avaliacao, int i) {
        this.actionId = i;
        this.review = review;
        this.avaliacao = avaliacao;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int actionId = this.actionId;
        CADataAvaliacao avaliacao = this.avaliacao;
        CEAAppReview review = this.review;
        // Id 0 goes to the negative-button handler and any other id to the neutral-button handler.
        // The button index from the dialog is passed through but plays no part in the choice.
        switch (actionId) {
            case 0:
                CEAAppReview.onNegativeButtonClick(review, avaliacao, dialogInterface, i);
                return;
            default:
                CEAAppReview.onNeutralButtonClick(review, avaliacao, dialogInterface, i);
                return;
        }
    }
}
