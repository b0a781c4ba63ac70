/*
 * Binds the cea_custom_progress_bar layout to fifteen public references: an alias of the
 * ConstraintLayout root, an inner progress container, a content Group, an icon, eight text views,
 * a divider, an error-state component and a progress view. Both inflate overloads hand the
 * inflated root to bind. bind takes the root itself as clContainer and looks up the other fourteen
 * children by id, one after another. The first missing child stops the lookups and produces a
 * NullPointerException with that id's resource name. Otherwise every field is filled and stays
 * fixed for the binding's lifetime.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAErrorState;

public final class CeaCustomProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root into it instead of searching, so it can never be
   * the reported missing id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Found by id beneath the root, unlike clContainer; it is a separate nested ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clProgress;

  /**
   * A ConstraintLayout Group is not drawn itself; visibility set on it is applied to the views it
   * references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView pbIcon;

  @NonNull
  public final TextView tvFirstReferenceValue;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSecondReferenceValue;

  @NonNull
  public final TextView tvSecondValue;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final TextView tvTotalLimitLabel;

  @NonNull
  public final TextView tvTotalLimitValue;

  @NonNull
  public final View vDivider;

  /**
   * Typed as CEAErrorState, so a view under vError of another class makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CEAErrorState vError;

  @NonNull
  public final View vProgress;

  private CeaCustomProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clProgress,
      @NonNull Group contentGroup, @NonNull AppCompatImageView pbIcon,
      @NonNull TextView tvFirstReferenceValue, @NonNull TextView tvFirstValue,
      @NonNull TextView tvLabel, @NonNull TextView tvSecondReferenceValue,
      @NonNull TextView tvSecondValue, @NonNull TextView tvSubLabel,
      @NonNull TextView tvTotalLimitLabel, @NonNull TextView tvTotalLimitValue,
      @NonNull View vDivider, @NonNull CEAErrorState vError, @NonNull View vProgress) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clProgress = clProgress;
    this.contentGroup = contentGroup;
    this.pbIcon = pbIcon;
    this.tvFirstReferenceValue = tvFirstReferenceValue;
    this.tvFirstValue = tvFirstValue;
    this.tvLabel = tvLabel;
    this.tvSecondReferenceValue = tvSecondReferenceValue;
    this.tvSecondValue = tvSecondValue;
    this.tvSubLabel = tvSubLabel;
    this.tvTotalLimitLabel = tvTotalLimitLabel;
    this.tvTotalLimitValue = tvTotalLimitValue;
    this.vDivider = vDivider;
    this.vError = vError;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaCustomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaCustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent but is left unattached; addView runs only for
    // attachToParent true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cea_custom_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaCustomProgressBarBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    // Fourteen lookups follow in field order; with, say, both pbIcon and vProgress absent, pbIcon
    // is found missing first and only it is named.
    missingId: {
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      ConstraintLayout clProgress = (ConstraintLayout) rootView.findViewById(R.id.clProgress);
      if (clProgress == null) {
        id = R.id.clProgress;
        break missingId;
      }

      Group contentGroup = (Group) rootView.findViewById(R.id.contentGroup);
      if (contentGroup == null) {
        id = R.id.contentGroup;
        break missingId;
      }

      AppCompatImageView pbIcon = (AppCompatImageView) rootView.findViewById(R.id.pbIcon);
      if (pbIcon == null) {
        id = R.id.pbIcon;
        break missingId;
      }

      // Casts to TextView also accept subclasses, so any TextView-derived widget under these ids
      // binds without error.
      TextView tvFirstReferenceValue = (TextView) rootView.findViewById(R.id.tvFirstReferenceValue);
      if (tvFirstReferenceValue == null) {
        id = R.id.tvFirstReferenceValue;
        break missingId;
      }

      TextView tvFirstValue = (TextView) rootView.findViewById(R.id.tvFirstValue);
      if (tvFirstValue == null) {
        id = R.id.tvFirstValue;
        break missingId;
      }

      TextView tvLabel = (TextView) rootView.findViewById(R.id.tvLabel);
      if (tvLabel == null) {
        id = R.id.tvLabel;
        break missingId;
      }

      TextView tvSecondReferenceValue = (TextView) rootView.findViewById(R.id.tvSecondReferenceValue);
      if (tvSecondReferenceValue == null) {
        id = R.id.tvSecondReferenceValue;
        break missingId;
      }

      TextView tvSecondValue = (TextView) rootView.findViewById(R.id.tvSecondValue);
      if (tvSecondValue == null) {
        id = R.id.tvSecondValue;
        break missingId;
      }

      TextView tvSubLabel = (TextView) rootView.findViewById(R.id.tvSubLabel);
      if (tvSubLabel == null) {
        id = R.id.tvSubLabel;
        break missingId;
      }

      TextView tvTotalLimitLabel = (TextView) rootView.findViewById(R.id.tvTotalLimitLabel);
      if (tvTotalLimitLabel == null) {
        id = R.id.tvTotalLimitLabel;
        break missingId;
      }

      TextView tvTotalLimitValue = (TextView) rootView.findViewById(R.id.tvTotalLimitValue);
      if (tvTotalLimitValue == null) {
        id = R.id.tvTotalLimitValue;
        break missingId;
      }

      // Plain View lookups need no cast, so vDivider and vProgress can only fail by being absent.
      View vDivider = rootView.findViewById(R.id.vDivider);
      if (vDivider == null) {
        id = R.id.vDivider;
        break missingId;
      }

      CEAErrorState vError = (CEAErrorState) rootView.findViewById(R.id.vError);
      if (vError == null) {
        id = R.id.vError;
        break missingId;
      }

      View vProgress = rootView.findViewById(R.id.vProgress);
      if (vProgress == null) {
        id = R.id.vProgress;
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the root goes in twice in effect,
      // once as rootView and once as clContainer.
      return new CeaCustomProgressBarBinding((ConstraintLayout) rootView, clContainer, clProgress,
          contentGroup, pbIcon, tvFirstReferenceValue, tvFirstValue, tvLabel,
          tvSecondReferenceValue, tvSecondValue, tvSubLabel, tvTotalLimitLabel, tvTotalLimitValue,
          vDivider, vError, vProgress);
    }
    // getResourceName renders the stored id as package:type/name, which the message appends after
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
