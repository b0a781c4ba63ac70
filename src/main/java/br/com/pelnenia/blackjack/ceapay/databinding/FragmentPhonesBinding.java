/*
 * Binds the fragment_phones layout to typed fields for an action bar, two guidelines, a loading
 * component and a RecyclerView. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each of the five IDs in a fixed order and calls the private constructor only
 * when all are found. The root must be a NestedScrollView. Callers then use the public final
 * fields, and getRoot gives them the layout to display.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar;

public final class FragmentPhonesBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot. The public fields are non-null whenever an
   * instance exists, because the private constructor is called only from bind after every lookup
   * has passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAPayActionBar abHeaderActionBar;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEAGenericLoading loading;

  @NonNull
  public final RecyclerView rvHelpContent;

  private FragmentPhonesBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAPayActionBar abHeaderActionBar, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEAGenericLoading loading,
      @NonNull RecyclerView rvHelpContent) {
    this.rootView = rootView;
    this.abHeaderActionBar = abHeaderActionBar;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loading = loading;
    this.rvHelpContent = rvHelpContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters, since
    // attachToRoot is always false here. Attaching is done by addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // Each step sets id before calling findViewById, so after a break, id still holds the ID that
    // failed. For example, if both guideline_end and loading are absent, the break happens at
    // guideline_end and only that name is reported.
    missingId: {
      id = R.id.abHeaderActionBar;
      // The typed assignment casts the found view. An ID that names a view of another class throws
      // ClassCastException instead of taking the missing-view path.
      CEAPayActionBar abHeaderActionBar = rootView.findViewById(id);
      if (abHeaderActionBar == null) {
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

      id = R.id.loading;
      CEAGenericLoading loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvHelpContent;
      RecyclerView rvHelpContent = rootView.findViewById(id);
      if (rvHelpContent == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, and only after all
      // five lookups have succeeded.
      return new FragmentPhonesBinding((NestedScrollView) rootView, abHeaderActionBar,
          guidelineEnd, guidelineStart, loading, rvHelpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first absent view, e.g.
    // "br.com.pelnenia.blackjack.ceapay:id/loading".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
