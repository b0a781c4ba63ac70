/*
 * Runs one of four inject routines, chosen by the index fixed at construction, against the Context
 * stored with it. Index 0 starts UnicoCheckLoader, and indexes 1 and 2 each start their own
 * target.
 */
package com.privora.acessobio_android.onboarding;

import android.content.Context;

import io.unico.sdk.capture.addExtraDataToAccessibilityNodeInfo;
import io.unico.sdk.capture.onOptionsItemSelected;
import io.unico.sdk.capture.setNextFocusRightId;
import io.unico.sdk.capture.setOnHoverListener;

public final class ComponentInitializer implements addExtraDataToAccessibilityNodeInfo {
  public final int initializerIndex;
  public final Context appContext;

  public ComponentInitializer(Context context, int i) {
    this.initializerIndex = i;
    this.appContext = context;
  }

  @Override
  public final void inject() {
    int i = this.initializerIndex;
    Context context = this.appContext;
    switch (i) {
      case 0:
        UnicoCheckLoader.inject(context);
        return;
      case 1:
        onOptionsItemSelected.inject(context);
        return;
      case 2:
        setNextFocusRightId.inject(context);
        return;
      // Any other index, including negative or large values, falls through to setOnHoverListener,
      // so a wrong index never throws here.
      default:
        setOnHoverListener.inject(context);
        return;
    }
  }
}
