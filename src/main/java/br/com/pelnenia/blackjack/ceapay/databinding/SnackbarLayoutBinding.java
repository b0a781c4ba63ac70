/*
 * Exposes the snackbar_layout views through public final fields: the ConstraintLayout root and
 * three text views for the action, message and title. The inflate overloads build the layout and
 * pass it to bind, which looks up the text views and throws, naming the first one it cannot find.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class SnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself to this field
   * rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout clSnackBar;

  @NonNull
  public final TextView tvSnackBarAction;

  @NonNull
  public final TextView tvSnackBarMessage;

  @NonNull
  public final TextView tvSnackBarTitle;

  /**
   * Called only from bind, with clSnackBar and rootView being the same view.
   */
  private SnackbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSnackBar, @NonNull TextView tvSnackBarAction,
      @NonNull TextView tvSnackBarMessage, @NonNull TextView tvSnackBarTitle) {
    this.rootView = rootView;
    this.clSnackBar = clSnackBar;
    this.tvSnackBarAction = tvSnackBarAction;
    this.tvSnackBarMessage = tvSnackBarMessage;
    this.tvSnackBarTitle = tvSnackBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Taken from the root itself, so this step can only fail by ClassCastException. It never
      // breaks out, and a reported missing ID is always one of the three text views.
      ConstraintLayout clSnackBar = (ConstraintLayout) rootView;

      id = R.id.tvSnackBarAction;
      TextView tvSnackBarAction = rootView.findViewById(id);
      if (tvSnackBarAction == null) {
        break missingId;
      }

      id = R.id.tvSnackBarMessage;
      TextView tvSnackBarMessage = rootView.findViewById(id);
      if (tvSnackBarMessage == null) {
        break missingId;
      }

      id = R.id.tvSnackBarTitle;
      TextView tvSnackBarTitle = rootView.findViewById(id);
      if (tvSnackBarTitle == null) {
        break missingId;
      }

      return new SnackbarLayoutBinding((ConstraintLayout) rootView, clSnackBar, tvSnackBarAction,
          tvSnackBarMessage, tvSnackBarTitle);
    }
    // Runs only after a break; the kept id is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
