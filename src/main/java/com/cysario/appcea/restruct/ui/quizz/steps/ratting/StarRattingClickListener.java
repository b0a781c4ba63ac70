/*
 * Maps a click to one of five static click methods on StarRattingView according to the action
 * index fixed at construction. The stored rating view and the clicked view are both passed to the
 * chosen method.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.ratting;

import android.view.View;

/* Routes a star click to the handler chosen by the action index. */
public final class StarRattingClickListener implements View.OnClickListener {
    public final int action;
    public final StarRattingView view;

    public StarRattingClickListener(StarRattingView starRattingView, int i) {
        this.action = i;
        this.view = starRattingView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // this.view is the rating widget, while the bare view parameter is the clicked view and
        // shadows the field name.
        StarRattingView starRattingView = this.view;
        switch (i) {
            case 0:
                StarRattingView.clickOne(starRattingView, view);
                break;
            case 1:
                StarRattingView.clickTwo(starRattingView, view);
                break;
            case 2:
                StarRattingView.clickThree(starRattingView, view);
                break;
            case 3:
                StarRattingView.clickFour(starRattingView, view);
                break;
            // Index 4 and any value outside 0 to 3 reach clickFive.
            default:
                StarRattingView.clickFive(starRattingView, view);
                break;
        }
    }
}
