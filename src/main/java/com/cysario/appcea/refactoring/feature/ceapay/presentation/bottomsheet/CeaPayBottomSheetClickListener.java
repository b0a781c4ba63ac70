/*
 * Forwards clicks on a CeaPayBottomSheetDialog view to its button handler or its close handler,
 * picked by a selector fixed at construction.
 */
package com.cysario.appcea.refactoring.feature.ceapay.presentation.bottomsheet;

import android.view.View;

public final class CeaPayBottomSheetClickListener implements View.OnClickListener {
  public final CeaPayBottomSheetDialog dialog;
  public final int selector;

  public CeaPayBottomSheetClickListener(CeaPayBottomSheetDialog dialog, int selector) {
    this.selector = selector;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Selector 0 runs the button handler, and any other value runs the close handler.
    switch (selector) {
      case 0:
        CeaPayBottomSheetDialog.onButtonClick(dialog, view);
        break;
      default:
        CeaPayBottomSheetDialog.onCloseClick(dialog, view);
        break;
    }
  }
}
