/*
 * Forwards AccessKeyBottomSheet clicks to its left or right button handler, based on a selector
 * set at construction.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.dialog;

import android.view.View;

public final class AccessKeyBottomSheetClickListener implements View.OnClickListener {
  public final AccessKeyBottomSheet sheet;
  public final int selector;

  public AccessKeyBottomSheetClickListener(AccessKeyBottomSheet sheet, int selector) {
    this.selector = selector;
    this.sheet = sheet;
  }

  @Override
  public final void onClick(View view) {
    // Selector 0 means the left button, and every other value is treated as the right button.
    switch (selector) {
      case 0:
        AccessKeyBottomSheet.onLeftButtonClick(sheet, view);
        break;
      default:
        AccessKeyBottomSheet.onRightButtonClick(sheet, view);
        break;
    }
  }
}
