/*
 * Click listener that forwards a click and its view to one of three static handlers on
 * QuizzOnboardingFragment, picked by a code fixed at construction.
 */
package com.cysario.appcea.restruct.ui.quizz.onboarding;

public final class QuizzOnboardingClickListener
        implements android.view.View.OnClickListener {
    public final int actionId;
    public final QuizzOnboardingFragment fragment;

    public  QuizzOnboardingClickListener(QuizzOnboardingFragment quizzOnboardingFragment, int i) {
        this.actionId = i;
        this.fragment = quizzOnboardingFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Code 0 calls onToolbarBackClick and code 1 onNextClick; every other value, not only 2,
        // calls onPreviousClick.
        switch (this.actionId) {
            case 0:
                QuizzOnboardingFragment.onToolbarBackClick(this.fragment, view);
                return;
            case 1:
                QuizzOnboardingFragment.onNextClick(this.fragment, view);
                return;
            default:
                QuizzOnboardingFragment.onPreviousClick(this.fragment, view);
                return;
        }
    }
}
