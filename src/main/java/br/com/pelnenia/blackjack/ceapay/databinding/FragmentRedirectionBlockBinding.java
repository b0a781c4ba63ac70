/*
 * Keeps typed references to the views of the fragment_redirection_block layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up every required child by id, stops at the first one that is absent, and
 * otherwise hands all references to the private constructor. The root is a NestedScrollView and
 * getRoot returns it. Every reference is final and set once, so a binding stays tied to the one
 * tree it was built from; inflating again gives a new tree and a new binding.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEANewHelpItemText;

public final class FragmentRedirectionBlockBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btSend;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEANewHelpItemText hiCapitals;

  /**
   * hiCapitals and hiOtherRegions have the same type, so only the id decides which field each view
   * lands in; swapping the ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final CEANewHelpItemText hiOtherRegions;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhonesTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private FragmentRedirectionBlockBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btSend, @NonNull ConstraintLayout clContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEANewHelpItemText hiCapitals, @NonNull CEANewHelpItemText hiOtherRegions,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvName, @NonNull TextView tvPhonesTitle,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.clContainer = clContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.hiCapitals = hiCapitals;
    this.hiOtherRegions = hiOtherRegions;
    this.tvDisclaimer = tvDisclaimer;
    this.tvName = tvName;
    this.tvPhonesTitle = tvPhonesTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedirectionBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedirectionBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. false stops the
    // inflater from attaching the root, and attaching is done below with addView instead.
    View root = inflater.inflate(R.layout.fragment_redirection_block, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Attaching happens before bind, so when attachToParent is true the returned binding wraps a
    // tree that is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRedirectionBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btSend;
      // findViewById searches rootView and all its descendants, so views nested inside clContainer
      // are still found from the root.
      CEAButton btSend = rootView.findViewById(id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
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

      id = R.id.hiCapitals;
      CEANewHelpItemText hiCapitals = rootView.findViewById(id);
      if (hiCapitals == null) {
        break missingId;
      }

      id = R.id.hiOtherRegions;
      CEANewHelpItemText hiOtherRegions = rootView.findViewById(id);
      if (hiOtherRegions == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhonesTitle;
      TextView tvPhonesTitle = rootView.findViewById(id);
      if (tvPhonesTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException, even after all ten lookups succeed.
      return new FragmentRedirectionBlockBinding((NestedScrollView) rootView, btSend, clContainer,
          guidelineEnd, guidelineStart, hiCapitals, hiOtherRegions, tvDisclaimer, tvName,
          tvPhonesTitle, tvSubtitle);
    }
    // This is reached only through a break, so id holds the lookup that failed. For example, if
    // btSend is found but clContainer is not, id is R.id.clContainer and getResourceName gives a
    // name of the form package:id/clContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of building a binding with a null field, keeps every public field
    // non-null, as its annotation says.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
