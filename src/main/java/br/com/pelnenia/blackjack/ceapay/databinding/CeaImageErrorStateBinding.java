/*
 * Binds the cea_image_error_state layout to typed fields. inflate builds the view tree from the
 * layout, and bind finds the action button, error image, body and title by id. If any of them is
 * absent, bind fails with that id's resource name. The root is kept as a ConstraintLayout, and
 * getRoot hands it back.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class CeaImageErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAction;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private CeaImageErrorStateBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btAction, @NonNull ImageView ivError, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.ivError = ivError;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaImageErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaImageErrorStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params while
    // attaching stays explicit. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.cea_image_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaImageErrorStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the first view not found, and that
    // view's resource name goes into the exception.
    missingId: {
      id = R.id.btAction;
      CEAButton btAction = rootView.findViewById(id);
      if (btAction == null) {
        break missingId;
      }
      id = R.id.ivError;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }
      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a ConstraintLayout.
      return new CeaImageErrorStateBinding((ConstraintLayout) rootView, btAction, ivError, tvBody, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
