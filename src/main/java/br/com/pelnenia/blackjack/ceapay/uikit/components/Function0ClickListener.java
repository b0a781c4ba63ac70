/*
 * Holds a no-argument function and, on each click, passes the clicked view and that function to
 * one of eight static click handlers chosen by a number set at construction. The listener never
 * calls the function itself; whether it runs is up to the chosen handler.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components;

import android.view.View;

import com.cysario.appcea.refactoring.platform.components.countWithCarousel.CustomCountCarousel;
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewStateAdapter;
import com.cysario.appcea.ui.view.FeedbackView;
import com.cysario.appcea.ui.view.WarningActionView;

import kotlin.jvm.functions.Function0;

public final class Function0ClickListener implements View.OnClickListener {
    public final int variant;
    public final Function0 action;

    public Function0ClickListener(Function0 function0, int i) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        Function0 function0 = this.action;
        // 0 to 6 each select one handler; 7 and any other value, negatives included, go to the
        // warning action view handler.
        switch (i) {
            case 0:
                CEALabelValueHorizontalIconList.invokeClickAction(view, function0);
                return;
            case 1:
                CEALinkCard.invokeClickAction(view, function0);
                return;
            case 2:
                CEARadioButton.invokeClickAction(view, function0);
                return;
            case 3:
                CEATextField.invokeClickAction(view, function0);
                return;
            case 4:
                CustomCountCarousel.invokeClickAction(view, function0);
                return;
            case 5:
                PdpReviewStateAdapter.ErrorViewHolder.invokeClickAction(view, function0);
                return;
            case 6:
                FeedbackView.invokeClickAction(view, function0);
                return;
            default:
                WarningActionView.invokeClickAction(view, function0);
                return;
        }
    }
}
