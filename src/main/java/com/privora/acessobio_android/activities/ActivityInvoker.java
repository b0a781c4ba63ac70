/*
 * Wraps one CameraXBaseActivity and a numeric selector as a Kotlin Function0, so a caller can hold
 * a deferred action and run it later. Indexes 0, 1 and 2 run three static SelfieXActivity actions;
 * any other index finishes capture on a DocumentXActivity.
 */
package com.privora.acessobio_android.activities;

import com.privora.acessobio_android.document.DocumentXActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityInvoker implements Function0 {
    public final int index;
    public final CameraXBaseActivity target;

    public ActivityInvoker(CameraXBaseActivity activity, int i) {
        this.index = i;
        this.target = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        CameraXBaseActivity activity = this.target;
        // The cast must match the index: 0 to 2 need a SelfieXActivity, any other value a
        // DocumentXActivity, or invoke throws ClassCastException.
        switch (i) {
            case 0:
                return SelfieXActivity.invokeFirstAction((SelfieXActivity) activity);
            case 1:
                return SelfieXActivity.invokeSecondAction((SelfieXActivity) activity);
            case 2:
                return SelfieXActivity.invokeThirdAction((SelfieXActivity) activity);
            default:
                return DocumentXActivity.callFinishCapture((DocumentXActivity) activity);
        }
    }
}
