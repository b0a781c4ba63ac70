/*
 * Typed holder for the fragment_feedback_locker layout: a ConstraintLayout root with two buttons
 * and three text views. inflate inflates the layout unattached, optionally adds the root to the
 * parent, and delegates to bind. bind finds all five children by id in a fixed order. The first
 * missing child ends the lookup and raises a NullPointerException naming its resource.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragmentFeedbackLockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btnExit;

  @NonNull
  public final CEAButton btnGoToHome;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that bind has already resolved; it does no lookup or check of its own.
   */
  private FragmentFeedbackLockerBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btnExit, @NonNull CEAButton btnGoToHome, @NonNull TextView tvContent, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnGoToHome = btnGoToHome;
    this.tvContent = tvContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackLockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the inflater then drops the root's XML layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackLockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackLockerBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one exit: btnExit, btnGoToHome, tvContent, tvSubtitle, then tvTitle, and
    // the first that comes back null is reported.
    missingId: {
      id = R.id.btnExit;
      CEAButton btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }
      id = R.id.btnGoToHome;
      CEAButton btnGoToHome = rootView.findViewById(id);
      if (btnGoToHome == null) {
        break missingId;
      }
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      // The constructor receives the root cast to ConstraintLayout, and getRoot later returns it
      // with that type.
      return new FragmentFeedbackLockerBinding((ConstraintLayout) rootView, btnExit, btnGoToHome, tvContent, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
