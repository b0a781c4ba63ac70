/*
 * Holds typed references to an inflated layout's root and twelve children: two images, nine text
 * views and a plain View. Both inflate overloads create the tree and pass it to bind. Bind looks
 * up all eleven non-root children by id in one fixed sequence before building the holder. The
 * first lookup that fails ends the sequence and turns into a NullPointerException naming that id,
 * so a holder exists only when every child was found. Callers then read and write the views
 * through the public final fields, which stay bound to the same tree.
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

public final class CeaLabelValueIconVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed under its layout id; bind passes the cast root
   * for both.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvFirstValue;

  /**
   * Each value in this layout has its own prefix view (this one, tvSecondValuePrefix,
   * tvMinimumPaymentPrefix), and each is a separate required lookup in bind.
   */
  @NonNull
  public final TextView tvFirstValuePrefix;

  @NonNull
  public final TextView tvMinimumPaymentPrefix;

  @NonNull
  public final TextView tvMinimumPaymentValue;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final TextView tvSecondValue;

  @NonNull
  public final TextView tvSecondValuePrefix;

  /**
   * This field is typed only as View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View vSeparator;

  private CeaLabelValueIconVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivEye,
      @NonNull ImageView ivTopIcon, @NonNull TextView tvFirstLabel,
      @NonNull TextView tvFirstValue, @NonNull TextView tvFirstValuePrefix,
      @NonNull TextView tvMinimumPaymentPrefix, @NonNull TextView tvMinimumPaymentValue,
      @NonNull TextView tvSecondLabel, @NonNull TextView tvSecondValue,
      @NonNull TextView tvSecondValuePrefix, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivEye = ivEye;
    this.ivTopIcon = ivTopIcon;
    this.tvFirstLabel = tvFirstLabel;
    this.tvFirstValue = tvFirstValue;
    this.tvFirstValuePrefix = tvFirstValuePrefix;
    this.tvMinimumPaymentPrefix = tvMinimumPaymentPrefix;
    this.tvMinimumPaymentValue = tvMinimumPaymentValue;
    this.tvSecondLabel = tvSecondLabel;
    this.tvSecondValue = tvSecondValue;
    this.tvSecondValuePrefix = tvSecondValuePrefix;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaLabelValueIconVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and no attach, so it gets default layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaLabelValueIconVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching happens only through the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cea_label_value_icon_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaLabelValueIconVerticalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The root becomes clContainer through this cast, so a root of another class throws
      // ClassCastException before the first lookup.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The eleven lookups run in this order, and only the first failure is reported. For example,
      // if tvFirstValuePrefix, tvSecondLabel and vSeparator are all absent, the message names
      // tvFirstValuePrefix, the fifth check.
      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      ImageView ivTopIcon = rootView.findViewById(id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tvFirstLabel;
      TextView tvFirstLabel = rootView.findViewById(id);
      if (tvFirstLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstValue;
      // A view with this id that is not a TextView fails the implicit cast with
      // ClassCastException, not the missing-id path.
      TextView tvFirstValue = rootView.findViewById(id);
      if (tvFirstValue == null) {
        break missingId;
      }

      id = R.id.tvFirstValuePrefix;
      TextView tvFirstValuePrefix = rootView.findViewById(id);
      if (tvFirstValuePrefix == null) {
        break missingId;
      }

      id = R.id.tvMinimumPaymentPrefix;
      TextView tvMinimumPaymentPrefix = rootView.findViewById(id);
      if (tvMinimumPaymentPrefix == null) {
        break missingId;
      }

      id = R.id.tvMinimumPaymentValue;
      TextView tvMinimumPaymentValue = rootView.findViewById(id);
      if (tvMinimumPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvSecondLabel;
      TextView tvSecondLabel = rootView.findViewById(id);
      if (tvSecondLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondValue;
      TextView tvSecondValue = rootView.findViewById(id);
      if (tvSecondValue == null) {
        break missingId;
      }

      id = R.id.tvSecondValuePrefix;
      TextView tvSecondValuePrefix = rootView.findViewById(id);
      if (tvSecondValuePrefix == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      // This is the last lookup, so reaching the constructor means all eleven children were found.
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      return new CeaLabelValueIconVerticalBinding((ConstraintLayout) rootView, clContainer, ivEye,
          ivTopIcon, tvFirstLabel, tvFirstValue, tvFirstValuePrefix, tvMinimumPaymentPrefix,
          tvMinimumPaymentValue, tvSecondLabel, tvSecondValue, tvSecondValuePrefix, vSeparator);
    }
    // The resource name comes from the id left by the failed lookup, so the message points at a
    // single id even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
