/*
 * Binds the cea_dialog layout: a close image, two CEAButton actions, an image, a title, a body, a
 * divider and four Guideline views. inflate creates the tree under an optional parent and
 * delegates to bind. bind resolves eleven children by id, each one required, and keeps the
 * FrameLayout root for getRoot. The first absent child aborts the binding with a
 * NullPointerException naming that id, so no partly filled binding ever escapes.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class CeaDialogBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as an ImageView despite its button-style name; callers attach click handling to it as
   * a plain view.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CEAButton btnPrimary;

  @NonNull
  public final CEAButton btnSecondary;

  /**
   * The four Guideline fields are ConstraintLayout helpers that position other views; they are
   * bound like any other child, and a layout that lacks one fails to bind.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivDialogImage;

  @NonNull
  public final TextView tvDialogBody;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  private CeaDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull CEAButton btnPrimary, @NonNull CEAButton btnSecondary,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivDialogImage, @NonNull TextView tvDialogBody,
      @NonNull TextView tvDialogTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivDialogImage = ivDialogImage;
    this.tvDialogBody = tvDialogBody;
    this.tvDialogTitle = tvDialogTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's declared layout params are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it while false leaves it detached.
    // Attachment is then done only through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cea_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup and read only after a break, so it identifies exactly
    // the child that failed. For example, with btnClose and btnPrimary present and btnSecondary
    // absent, the exception names btnSecondary and the guideline lookups never run.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      CEAButton btnPrimary = rootView.findViewById(id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      CEAButton btnSecondary = rootView.findViewById(id);
      if (btnSecondary == null) {
        break missingId;
      }

      // The resource names here use underscores (guideline_bottom and so on) while the fields use
      // camel case; R.id must match the layout's names.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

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

      id = R.id.guideline_top;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivDialogImage;
      ImageView ivDialogImage = rootView.findViewById(id);
      if (ivDialogImage == null) {
        break missingId;
      }

      id = R.id.tvDialogBody;
      TextView tvDialogBody = rootView.findViewById(id);
      if (tvDialogBody == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eleven lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than as a missing id.
      return new CeaDialogBinding((FrameLayout) rootView, btnClose, btnPrimary, btnSecondary,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, ivDialogImage, tvDialogBody,
          tvDialogTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
