/*
 * Holds a one-argument function and, on each click, passes it followed by the clicked view to one
 * of nine static callback handlers picked by a number set at construction. The argument order is
 * function then view, the reverse of the no-argument click listener, and the handler alone decides
 * whether the function runs.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components;

import android.view.View;

import com.cysario.appcea.refactoring.platform.components.feedback.SmallFeedBackView;
import com.cysario.appcea.refactoring.platform.components.productCardView.ProductCardView;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.GamificationBasePresenter;

import kotlin.jvm.functions.Function1;

public final class Function1ClickListener implements View.OnClickListener {
    public final int variant;
    public final Function1 function;

    public Function1ClickListener(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final void onClick(View view) {
        // 0 to 6 select component handlers; 7 is the gamification presenter's primary callback and
        // every other value, 8 or otherwise, its secondary callback.
        switch (this.variant) {
            case 0:
                CEADynamicCvv.invokeClickCallback(this.function, view);
                return;
            case 1:
                CEAImageShortcut.invokeClickCallback(this.function, view);
                return;
            case 2:
                CEAInstallmentItem.invokeClickCallback(this.function, view);
                return;
            case 3:
                CEAShortcut.invokeClickCallback(this.function, view);
                return;
            case 4:
                CEATextField.invokeClickCallback(this.function, view);
                return;
            case 5:
                SmallFeedBackView.invokeClickCallback(this.function, view);
                return;
            case 6:
                ProductCardView.invokeClickCallback(this.function, view);
                return;
            case 7:
                GamificationBasePresenter.invokePrimaryClickCallback(this.function, view);
                return;
            default:
                GamificationBasePresenter.invokeSecondaryClickCallback(this.function, view);
                return;
        }
    }
}
