/*
 * Holds typed references to the views of the fragment_loans_list layout, whose root is a
 * NestedScrollView rather than a ConstraintLayout. Its children include a RecyclerView, a
 * CEAGenericLoading component, a Group with an image view and two text views, and two guidelines.
 * inflate builds the tree and passes its root to bind. bind resolves the eight children in a fixed
 * order and either returns the binding or throws, naming the first id it could not find. getRoot
 * returns the scroll view for display.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;

public final class FragmentLoansListBinding implements ViewBinding {
  /**
   * Its type is NestedScrollView, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so
   * changing this one field can show or hide several views at once.
   */
  @NonNull
  public final Group grpEmptyState;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivEmptyState;

  @NonNull
  public final CEAGenericLoading profileLoader;

  @NonNull
  public final RecyclerView rvLoans;

  @NonNull
  public final TextView tvEmptyDisclaimerSubTitle;

  @NonNull
  public final TextView tvEmptyDisclaimerTitle;

  private FragmentLoansListBinding(@NonNull NestedScrollView rootView,
      @NonNull Group grpEmptyState, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivEmptyState,
      @NonNull CEAGenericLoading profileLoader, @NonNull RecyclerView rvLoans,
      @NonNull TextView tvEmptyDisclaimerSubTitle, @NonNull TextView tvEmptyDisclaimerTitle) {
    this.rootView = rootView;
    this.grpEmptyState = grpEmptyState;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivEmptyState = ivEmptyState;
    this.profileLoader = profileLoader;
    this.rvLoans = rvLoans;
    this.tvEmptyDisclaimerSubTitle = tvEmptyDisclaimerSubTitle;
    this.tvEmptyDisclaimerTitle = tvEmptyDisclaimerTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loans_list, parent, false);
    // parent is used only here, so passing true for attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoansListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this labelled block straight to the throw,
    // leaving the later ids unchecked.
    missingId: {
      id = R.id.grpEmptyState;
      Group grpEmptyState = rootView.findViewById(id);
      if (grpEmptyState == null) {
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

      id = R.id.ivEmptyState;
      ImageView ivEmptyState = rootView.findViewById(id);
      if (ivEmptyState == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so this view can be nested at any
      // depth, not only as a direct child.
      id = R.id.profileLoader;
      CEAGenericLoading profileLoader = rootView.findViewById(id);
      if (profileLoader == null) {
        break missingId;
      }

      id = R.id.rvLoans;
      RecyclerView rvLoans = rootView.findViewById(id);
      if (rvLoans == null) {
        break missingId;
      }

      id = R.id.tvEmptyDisclaimerSubTitle;
      TextView tvEmptyDisclaimerSubTitle = rootView.findViewById(id);
      if (tvEmptyDisclaimerSubTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyDisclaimerTitle;
      TextView tvEmptyDisclaimerTitle = rootView.findViewById(id);
      if (tvEmptyDisclaimerTitle == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all eight lookups succeed. A root of
      // another type fails here with ClassCastException.
      return new FragmentLoansListBinding((NestedScrollView) rootView, grpEmptyState, guidelineEnd,
          guidelineStart, ivEmptyState, profileLoader, rvLoans, tvEmptyDisclaimerSubTitle,
          tvEmptyDisclaimerTitle);
    }
    // For example, if grpEmptyState and both guidelines are present but ivEmptyState is absent, id
    // is R.id.ivEmptyState and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
