/*
 * Binds the services card layout to typed fields: three guidelines, a thumbnail, title, subtitle
 * and description texts, and a divider view. inflate builds R.layout.cea_services_card and passes
 * the root to bind. bind checks the eight children in field order and returns a binding only when
 * all are present; otherwise it throws with the resource name of the first id not found. Every
 * field is final and set once, and getRoot returns the card's root ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaServicesCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineHorizontalHalf;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividerSubTitleDescription;

  private CeaServicesCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineHorizontalHalf,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvDescription, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vDividerSubTitleDescription) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineHorizontalHalf = guidelineHorizontalHalf;
    this.guidelineStart = guidelineStart;
    this.ivThumbnail = ivThumbnail;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vDividerSubTitleDescription = vDividerSubTitleDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaServicesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaServicesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the card root. Attachment happens only in the next step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cea_services_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaServicesCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // With eight lookups, order decides which id is reported. A card missing both ivThumbnail and
    // tvTitle reports ivThumbnail, the fourth check, and tvTitle is never looked up.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // The resource id guideline_horizontal_half backs the field guidelineHorizontalHalf, and
      // errors use the resource form of the name.
      id = R.id.guideline_horizontal_half;
      Guideline guidelineHorizontalHalf = (Guideline) rootView.findViewById(id);
      if (guidelineHorizontalHalf == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = (ImageView) rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDividerSubTitleDescription;
      // The divider is fetched as a plain View with no cast, so only its absence can fail this
      // step.
      View vDividerSubTitleDescription = rootView.findViewById(id);
      if (vDividerSubTitleDescription == null) {
        break missingId;
      }

      // All eight references are non-null at this point. The cast of the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new CeaServicesCardBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineHorizontalHalf, guidelineStart, ivThumbnail, tvDescription, tvSubTitle, tvTitle,
          vDividerSubTitleDescription);
    }
    // The thrown NullPointerException carries the full resource name. For example, when the
    // divider is absent, the message names the vDividerSubTitleDescription entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
