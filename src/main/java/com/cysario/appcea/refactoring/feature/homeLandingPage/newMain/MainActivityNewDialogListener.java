/*
 * Dialog button listener shared by MainActivityNew, CAActivity and Login. The activity and payload
 * are stored loosely typed, cast in onClick according to the selector, and passed on with the
 * dialog and the pressed button index.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.cysario.appcea.domian.model.UserViewModel;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.activity.account.Login;
import com.cysario.appcea.util.SessionFirebaseManager;

public final class MainActivityNewDialogListener implements DialogInterface.OnClickListener {
  /**
   * The payload must be a SessionFirebaseManager for selectors 0 and 1, and a UserViewModel for
   * any other selector.
   */
  public final Object payload;
  /**
   * It must actually be the MainActivityNew, CAActivity or Login that matches the selector, since
   * onClick downcasts it.
   */
  public final AppCompatActivity activity;
  public final int selector;

  public MainActivityNewDialogListener(AppCompatActivity activity, Object payload, int selector) {
    this.selector = selector;
    this.activity = activity;
    this.payload = payload;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (selector) {
      case 0:
        // The which argument is the pressed-button index supplied by the platform and is forwarded
        // unchanged.
        MainActivityNew.onGlobalMessageActionClick(
            (MainActivityNew) activity, (SessionFirebaseManager) payload, dialog, which);
        break;
      case 1:
        CAActivity.onSessionDialogClick(
            (CAActivity) activity, (SessionFirebaseManager) payload, dialog, which);
        break;
      default:
        Login.onEnableFingerprintClick((Login) activity, (UserViewModel) payload, dialog, which);
        break;
    }
  }
}
