/*
 * Adapts OnboardingActivity's click handlers to the Function1 form that setDebounceClick takes,
 * casting the argument to View and returning the handler's Unit.
 */
package com.cysario.appcea.ui.activity.presentation;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Debounced click callback: 0 is the skip button, anything else the permit button.
public final class OnboardingClickFunction implements Function1 {
    public final int which;
    public final OnboardingActivity activity;

    public OnboardingClickFunction(OnboardingActivity onboardingActivity, int which) {
        this.which = which;
        this.activity = onboardingActivity;
    }

    @Override
    public final Object invoke(Object view) {
        OnboardingActivity onboardingActivity = this.activity;
        // Example: which 0 runs the skip handler, and 1 or any other value runs the permit
        // handler.
        switch (this.which) {
            case 0:
                return OnboardingActivity.onSkipClicked(onboardingActivity, (View) view);
            default:
                return OnboardingActivity.onPermitClicked(onboardingActivity, (View) view);
        }
    }
}
