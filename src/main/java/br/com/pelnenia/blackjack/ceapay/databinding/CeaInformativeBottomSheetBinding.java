/*
 * Binds the cea_informative_bottom_sheet layout to typed fields for its two buttons, close icon,
 * body and title. inflate builds the tree from the layout and hands it to bind. bind finds all
 * five views by id in a fixed order and throws naming the first one absent. The root must be a
 * ConstraintLayout.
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

public final class CeaInformativeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAction;

  @NonNull
  public final CEAButton btSecondaryAction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private CeaInformativeBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btAction, @NonNull CEAButton btSecondaryAction, @NonNull ImageView ivClose, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.btSecondaryAction = btSecondaryAction;
    this.ivClose = ivClose;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaInformativeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaInformativeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the addView below, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.cea_informative_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaInformativeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labelled block with id still holding that view's id. For
    // example, a layout lacking ivClose reports ivClose even though both buttons were found.
    missingId: {
      id = R.id.btAction;
      CEAButton btAction = rootView.findViewById(id);
      if (btAction == null) {
        break missingId;
      }
      id = R.id.btSecondaryAction;
      CEAButton btSecondaryAction = rootView.findViewById(id);
      if (btSecondaryAction == null) {
        break missingId;
      }
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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
      // Reached only when all five lookups succeed.
      return new CeaInformativeBottomSheetBinding((ConstraintLayout) rootView, btAction, btSecondaryAction, ivClose, tvBody, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
