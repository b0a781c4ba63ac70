/*
 * Gives typed, non-null access to the ConstraintLayout root of the cea_empty_error_state layout
 * and to the four views it looks up: a retry button, an icon and two text views. Both inflate
 * overloads create the view tree and hand it to bind. bind can also be called directly on a tree
 * that is already inflated. bind either returns a fully populated instance or throws, and it is
 * the only caller of the private constructor, so no binding ever exists with an unset field.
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

public final class CeaEmptyErrorStateBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view that bind received, and every public
   * field below was found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btTryAgain;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private CeaEmptyErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btTryAgain, @NonNull ImageView ivIcon, @NonNull TextView tvBody,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btTryAgain = btTryAgain;
    this.ivIcon = ivIcon;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaEmptyErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaEmptyErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent is still passed so the
    // inflater can build matching layout params for the root, and the add happens separately
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cea_empty_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaEmptyErrorStateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.btTryAgain;
      CEAButton btTryAgain = rootView.findViewById(id);
      if (btTryAgain == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new CeaEmptyErrorStateBinding((ConstraintLayout) rootView, btTryAgain, ivIcon, tvBody,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
