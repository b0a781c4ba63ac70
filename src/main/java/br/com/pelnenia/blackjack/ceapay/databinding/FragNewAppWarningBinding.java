/*
 * Binds frag_new_app_warning. inflate loads the layout and passes it to bind, which looks up two
 * buttons, the guidelines, the close image and a RecyclerView under the root. The root doubles as
 * clContainer, so no lookup is made for it. Any missing child aborts bind with an exception that
 * names it.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragNewAppWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btFirst;

  @NonNull
  public final CEAButton btSecond;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  private FragNewAppWarningBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btFirst,
      @NonNull CEAButton btSecond, @NonNull ConstraintLayout clContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btFirst = btFirst;
    this.btSecond = btSecond;
    this.clContainer = clContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNewAppWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNewAppWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root itself. Attaching,
    // when asked, is a separate addView call that needs parent to be non-null.
    View root = inflater.inflate(R.layout.frag_new_app_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNewAppWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break here leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.btFirst;
      CEAButton btFirst = rootView.findViewById(id);
      if (btFirst == null) {
        break missingId;
      }

      id = R.id.btSecond;
      CEAButton btSecond = rootView.findViewById(id);
      if (btSecond == null) {
        break missingId;
      }

      // The root itself serves as clContainer. If the root is not a ConstraintLayout, this cast
      // fails with ClassCastException before any later lookup runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragNewAppWarningBinding((ConstraintLayout) rootView, btFirst, btSecond,
          clContainer, guidelineEnd, guidelineStart, ivClose, rvContent);
    }
    // For a layout without rvContent, five lookups succeed, id stays R.id.rvContent, and the
    // thrown message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
