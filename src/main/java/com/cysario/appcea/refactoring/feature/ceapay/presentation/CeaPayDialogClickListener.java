/*
 * Dispatches a click to the primary or secondary button handler of CeaPayDialog, passing the
 * dialog, its ui model and the clicked view.
 */
package com.cysario.appcea.refactoring.feature.ceapay.presentation;

import android.view.View;

public final class CeaPayDialogClickListener implements View.OnClickListener {
  public final CeaPayDialogUiModel uiModel;
  public final CeaPayDialog dialog;
  public final int selector;

  /**
   * The argument order picks the handler: passing the dialog first sets selector 0, the primary
   * button path.
   */
  public CeaPayDialogClickListener(CeaPayDialog dialog, CeaPayDialogUiModel uiModel) {
    this.selector = 0;
    this.dialog = dialog;
    this.uiModel = uiModel;
  }

  /**
   * Passing the ui model first sets selector 1, so clicks go to the secondary button handler
   * instead.
   */
  public CeaPayDialogClickListener(CeaPayDialogUiModel uiModel, CeaPayDialog dialog) {
    this.selector = 1;
    this.uiModel = uiModel;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      case 0:
        CeaPayDialog.onPrimaryButtonClick(dialog, uiModel, view);
        break;
      default:
        CeaPayDialog.onSecondaryButtonClick(dialog, uiModel, view);
        break;
    }
  }
}
