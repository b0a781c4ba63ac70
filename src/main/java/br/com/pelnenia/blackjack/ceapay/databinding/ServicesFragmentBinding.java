/*
 * Binds the services_fragment layout, rooted in a NestedScrollView, to public final fields holding
 * its action bar, loader, list, heading and guidelines. Either inflate overload creates the
 * layout, optionally adds it to a parent, and then passes the root to bind. bind confirms that
 * each required view exists before it builds an instance. When one is absent, bind throws and
 * names that view's resource.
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

public final class ServicesFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete NestedScrollView type, so callers need no cast.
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
  public final CEAGenericLoading profileLoader;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvServices;

  private ServicesFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAPayActionBar abHeaderActionBar, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEAGenericLoading profileLoader,
      @NonNull RecyclerView rvServices, @NonNull TextView tvServices) {
    this.rootView = rootView;
    this.abHeaderActionBar = abHeaderActionBar;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileLoader = profileLoader;
    this.rvServices = rvServices;
    this.tvServices = tvServices;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment, if requested, is done by addView on the next
    // line, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.services_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Views are checked in the order listed. For example, if profileLoader is missing, the action
    // bar and both guidelines are found first, id ends at R.id.profileLoader, and rvServices and
    // tvServices are skipped.
    missingId: {
      id = R.id.abHeaderActionBar;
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

      id = R.id.profileLoader;
      CEAGenericLoading profileLoader = rootView.findViewById(id);
      if (profileLoader == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = rootView.findViewById(id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tvServices;
      TextView tvServices = rootView.findViewById(id);
      if (tvServices == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException at this cast.
      return new ServicesFragmentBinding((NestedScrollView) rootView, abHeaderActionBar,
          guidelineEnd, guidelineStart, profileLoader, rvServices, tvServices);
    }
    // The numeric id left by the break is resolved to its resource name, so the error message
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
