/*
 * Collects the eleven child views of the cea_value_card layout, a CEABeneficiaryCard, an
 * ImageView, a RecyclerView, six TextViews and two separator Views, into final fields under a
 * ConstraintLayout root. The two inflate overloads inflate the layout and hand the root to bind.
 * bind searches for the children in a fixed order and builds the binding only if all eleven are
 * present, so each public field is non-null once an instance exists. A missing child ends the
 * search at once and raises NullPointerException naming that child's resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABeneficiaryCard;

public final class CeaValueCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEABeneficiaryCard cardBeneficiary;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvPaymentDateLabel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValuePeriod;

  @NonNull
  public final View vFirstSeparator;

  @NonNull
  public final View vSecondSeparator;

  private CeaValueCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEABeneficiaryCard cardBeneficiary, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvContent, @NonNull TextView tvPaymentDate,
      @NonNull TextView tvPaymentDateLabel, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull TextView tvValuePeriod,
      @NonNull View vFirstSeparator, @NonNull View vSecondSeparator) {
    this.rootView = rootView;
    this.cardBeneficiary = cardBeneficiary;
    this.ivIcon = ivIcon;
    this.rvContent = rvContent;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentDateLabel = tvPaymentDateLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValuePeriod = tvValuePeriod;
    this.vFirstSeparator = vFirstSeparator;
    this.vSecondSeparator = vSecondSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaValueCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the caller adds the returned root
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaValueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the check below, which calls addView on parent and so needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cea_value_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaValueCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Eleven lookups run in field order, each writing id first; with tvValue missing, the first
    // seven succeed, id ends as R.id.tvValue, and the last three are skipped.
    missingId: {
      id = R.id.cardBeneficiary;
      // findViewById is generic, so a view with this id that is not a CEABeneficiaryCard fails
      // with ClassCastException at this assignment rather than with the missing-view error.
      CEABeneficiaryCard cardBeneficiary = rootView.findViewById(id);
      if (cardBeneficiary == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvContent;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvPaymentDate;
      TextView tvPaymentDate = rootView.findViewById(id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentDateLabel;
      TextView tvPaymentDateLabel = rootView.findViewById(id);
      if (tvPaymentDateLabel == null) {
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

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValuePeriod;
      TextView tvValuePeriod = rootView.findViewById(id);
      if (tvValuePeriod == null) {
        break missingId;
      }

      id = R.id.vFirstSeparator;
      // Both separators are typed as plain View, so any view class with these ids passes.
      View vFirstSeparator = rootView.findViewById(id);
      if (vFirstSeparator == null) {
        break missingId;
      }

      id = R.id.vSecondSeparator;
      View vSecondSeparator = rootView.findViewById(id);
      if (vSecondSeparator == null) {
        break missingId;
      }

      // Runs only after all eleven checks pass; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new CeaValueCardBinding((ConstraintLayout) rootView, cardBeneficiary, ivIcon, rvContent,
          tvPaymentDate, tvPaymentDateLabel, tvSubtitle, tvTitle, tvValue, tvValuePeriod,
          vFirstSeparator, vSecondSeparator);
    }
    // getResourceName resolves the id left by the failed step into its full package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
