/*
 * Keeps typed references to the views of the fragment_generic_info layout: a scroll view, a text
 * view and two guidelines. inflate builds the view tree and hands its root to bind. bind finds
 * each child by id and either returns a filled binding or throws an exception naming the first id
 * it could not find. getRoot returns the top view, which is the same object as clContainer.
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

public final class FragmentGenericInfoBinding implements ViewBinding {
  /**
   * Holds the same object as clContainer, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvInformationHtmlText;

  private FragmentGenericInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvInformationHtmlText) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.scrollview = scrollview;
    this.tvInformationHtmlText = tvInformationHtmlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the view. Attaching, when asked for, happens on the next line, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_generic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup runs. A root that is not a ConstraintLayout fails here
      // with ClassCastException, not with the missing-view message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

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

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tvInformationHtmlText;
      TextView tvInformationHtmlText = rootView.findViewById(id);
      if (tvInformationHtmlText == null) {
        break missingId;
      }

      return new FragmentGenericInfoBinding((ConstraintLayout) rootView, clContainer, guidelineEnd,
          guidelineStart, scrollview, tvInformationHtmlText);
    }
    // This line is reached only through a break, so id holds the first id, in lookup order, that
    // found no view. For example, if guideline_end is present and guideline_start is absent, the
    // message names guideline_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
