/*
 * Collects typed references to the generic profile list layout: a NestedScrollView containing an
 * action bar, a loader, a RecyclerView, text views and two guidelines. The inflate overloads build
 * the view tree and pass its root to bind. bind checks each required id in a fixed order and
 * throws a NullPointerException naming the first absent one; otherwise it returns a binding whose
 * final fields never change. The root is stored twice, as the private rootView behind getRoot and
 * as the public genericProfileContainer.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar;

public final class GenericProfileListFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAPayActionBar abHeaderActionBar;

  /**
   * Refers to the same view as getRoot(); bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final NestedScrollView genericProfileContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEAGenericLoading lvLoader;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvNamePrefix;

  @NonNull
  public final TextView tvNameSuffix;

  @NonNull
  public final TextView tvTitle;

  private GenericProfileListFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAPayActionBar abHeaderActionBar,
      @NonNull NestedScrollView genericProfileContainer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEAGenericLoading lvLoader,
      @NonNull RecyclerView rvItems, @NonNull TextView tvNamePrefix, @NonNull TextView tvNameSuffix,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.abHeaderActionBar = abHeaderActionBar;
    this.genericProfileContainer = genericProfileContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvLoader = lvLoader;
    this.rvItems = rvItems;
    this.tvNamePrefix = tvNamePrefix;
    this.tvNameSuffix = tvNameSuffix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params for that
    // container. The manual addView below then performs the attachment and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.generic_profile_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericProfileListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The exception reports the id assigned just before each findViewById. So with
      // abHeaderActionBar and lvLoader both missing, abHeaderActionBar is named.
      id = R.id.abHeaderActionBar;
      CEAPayActionBar abHeaderActionBar = rootView.findViewById(id);
      if (abHeaderActionBar == null) {
        break missingId;
      }

      // Taking the container from the root cast skips the null check and leaves id unchanged. A
      // root that is not a NestedScrollView throws ClassCastException here, before any of the
      // later lookups run.
      NestedScrollView genericProfileContainer = (NestedScrollView) rootView;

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

      id = R.id.lvLoader;
      CEAGenericLoading lvLoader = rootView.findViewById(id);
      if (lvLoader == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvNamePrefix;
      TextView tvNamePrefix = rootView.findViewById(id);
      if (tvNamePrefix == null) {
        break missingId;
      }

      id = R.id.tvNameSuffix;
      TextView tvNameSuffix = rootView.findViewById(id);
      if (tvNameSuffix == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Repeats the cast already done for genericProfileContainer, so both arguments are the same
      // object.
      return new GenericProfileListFragmentBinding((NestedScrollView) rootView, abHeaderActionBar,
          genericProfileContainer, guidelineEnd, guidelineStart, lvLoader, rvItems, tvNamePrefix,
          tvNameSuffix, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
