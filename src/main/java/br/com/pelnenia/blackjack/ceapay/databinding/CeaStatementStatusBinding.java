/*
 * Binds the cea_statement_status layout: a ConstraintLayout root, also exposed as clButton, with
 * an action button, a content Group, three CEALabelValue rows (due date, minimum, total), two
 * status text views and a CEAErrorState view. inflate builds the tree and calls bind. bind
 * resolves eight children by id in declaration order, treats the root as clButton, and throws a
 * NullPointerException naming the first id that is not found. Callers receive one object whose
 * fields all point into that single tree.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAErrorState;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValue;

public final class CeaStatementStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton actionBt;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final CEALabelValue dueDateLabel;

  @NonNull
  public final CEALabelValue minimumValueLabel;

  @NonNull
  public final CEALabelValue totalValueLabel;

  @NonNull
  public final TextView tvCurrentStatement;

  @NonNull
  public final TextView tvStatementStatus;

  @NonNull
  public final CEAErrorState vError;

  /**
   * Field values arrive already resolved by bind. rootView and clButton hold the same object.
   */
  private CeaStatementStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton actionBt, @NonNull ConstraintLayout clButton, @NonNull Group contentGroup,
      @NonNull CEALabelValue dueDateLabel, @NonNull CEALabelValue minimumValueLabel,
      @NonNull CEALabelValue totalValueLabel, @NonNull TextView tvCurrentStatement,
      @NonNull TextView tvStatementStatus, @NonNull CEAErrorState vError) {
    this.rootView = rootView;
    this.actionBt = actionBt;
    this.clButton = clButton;
    this.contentGroup = contentGroup;
    this.dueDateLabel = dueDateLabel;
    this.minimumValueLabel = minimumValueLabel;
    this.totalValueLabel = totalValueLabel;
    this.tvCurrentStatement = tvCurrentStatement;
    this.tvStatementStatus = tvStatementStatus;
    this.vError = vError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaStatementStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaStatementStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but not attached during inflation. The separate addView
    // call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cea_statement_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaStatementStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionBt;
      CEAButton actionBt = rootView.findViewById(id);
      if (actionBt == null) {
        break missingId;
      }

      // clButton needs no lookup because it is the root cast to ConstraintLayout. id therefore
      // stays at R.id.actionBt until the next lookup overwrites it.
      ConstraintLayout clButton = (ConstraintLayout) rootView;

      id = R.id.contentGroup;
      // A Group is a ConstraintLayout helper and is found by id like any other view. If it is
      // absent, id is R.id.contentGroup and the exception names it.
      Group contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.dueDateLabel;
      CEALabelValue dueDateLabel = rootView.findViewById(id);
      if (dueDateLabel == null) {
        break missingId;
      }

      id = R.id.minimumValueLabel;
      CEALabelValue minimumValueLabel = rootView.findViewById(id);
      if (minimumValueLabel == null) {
        break missingId;
      }

      id = R.id.totalValueLabel;
      CEALabelValue totalValueLabel = rootView.findViewById(id);
      if (totalValueLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatement;
      TextView tvCurrentStatement = rootView.findViewById(id);
      if (tvCurrentStatement == null) {
        break missingId;
      }

      id = R.id.tvStatementStatus;
      TextView tvStatementStatus = rootView.findViewById(id);
      if (tvStatementStatus == null) {
        break missingId;
      }

      id = R.id.vError;
      CEAErrorState vError = rootView.findViewById(id);
      if (vError == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The same root is passed twice, once
      // as the binding root and once as clButton.
      return new CeaStatementStatusBinding((ConstraintLayout) rootView, actionBt, clButton,
          contentGroup, dueDateLabel, minimumValueLabel, totalValueLabel, tvCurrentStatement,
          tvStatementStatus, vError);
    }
    // For example, if every view up to tvCurrentStatement is found but tvStatementStatus is not,
    // id holds R.id.tvStatementStatus and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
