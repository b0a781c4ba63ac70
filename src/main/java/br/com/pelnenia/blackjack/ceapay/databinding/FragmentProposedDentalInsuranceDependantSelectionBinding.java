/*
 * Binds the fragment_proposed_dental_insurance_dependant_selection layout to typed fields for a
 * content ConstraintLayout, a footer button, two guidelines, a scroll view, a radio group and six
 * text views. It also exposes the root a second time as parentLayout. Both inflate overloads pass
 * the inflated root to bind. bind searches twelve IDs in a fixed order and takes parentLayout
 * straight from the root without a lookup. The root must be a ConstraintLayout, and one absent ID
 * aborts the whole binding with a NullPointerException naming it.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAFooterButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioGroup;

public final class FragmentProposedDentalInsuranceDependantSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as parentLayout, because bind passes the root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CEAFooterButton fbContinue;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * The same object as the root, not a separate child. Changes made through parentLayout or
   * getRoot reach the same view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * A project-specific radio group component. bind only checks that a view with this ID exists and
   * casts it to CEARadioGroup.
   */
  @NonNull
  public final CEARadioGroup rgDependants;

  @NonNull
  public final TextView tvSmallDescription;

  @NonNull
  public final TextView tvSmallDescriptionAbout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAbout;

  @NonNull
  public final TextView tvUnderstandSubtitle;

  @NonNull
  public final TextView tvUnderstandTitle;

  /**
   * Private, and called only from bind once every lookup has returned a view. Each field is
   * therefore non-null for the life of the instance.
   */
  private FragmentProposedDentalInsuranceDependantSelectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull CEAFooterButton fbContinue, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull NestedScrollView nsvContent,
      @NonNull ConstraintLayout parentLayout, @NonNull CEARadioGroup rgDependants,
      @NonNull TextView tvSmallDescription, @NonNull TextView tvSmallDescriptionAbout,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleAbout,
      @NonNull TextView tvUnderstandSubtitle, @NonNull TextView tvUnderstandTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.fbContinue = fbContinue;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.nsvContent = nsvContent;
    this.parentLayout = parentLayout;
    this.rgDependants = rgDependants;
    this.tvSmallDescription = tvSmallDescription;
    this.tvSmallDescriptionAbout = tvSmallDescriptionAbout;
    this.tvTitle = tvTitle;
    this.tvTitleAbout = tvTitleAbout;
    this.tvUnderstandSubtitle = tvUnderstandSubtitle;
    this.tvUnderstandTitle = tvUnderstandTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProposedDentalInsuranceDependantSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The null parent means the root's own layout parameters from the XML are not applied against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProposedDentalInsuranceDependantSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters, because attachToRoot is passed as
    // false. Attaching happens in the next step, which calls addView on parent, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_proposed_dental_insurance_dependant_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProposedDentalInsuranceDependantSelectionBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // Every step writes id before searching, so a break leaves the failing ID behind for the
    // message. For example, if nsv_content and tvTitle are both absent, the break fires at
    // nsv_content and tvTitle is never checked.
    missingId: {
      id = R.id.cl_content;
      // findViewById searches the root and its descendants. The typed assignment casts the match,
      // so a view with this ID but another class throws ClassCastException.
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fbContinue;
      CEAFooterButton fbContinue = rootView.findViewById(id);
      if (fbContinue == null) {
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

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      // There is no lookup, no null check and no change to id here. The cast runs after the first
      // five lookups, so a root that is not a ConstraintLayout throws ClassCastException at this
      // point, before rgDependants is searched.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rgDependants;
      CEARadioGroup rgDependants = rootView.findViewById(id);
      if (rgDependants == null) {
        break missingId;
      }

      id = R.id.tvSmallDescription;
      TextView tvSmallDescription = rootView.findViewById(id);
      if (tvSmallDescription == null) {
        break missingId;
      }

      id = R.id.tvSmallDescriptionAbout;
      TextView tvSmallDescriptionAbout = rootView.findViewById(id);
      if (tvSmallDescriptionAbout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleAbout;
      TextView tvTitleAbout = rootView.findViewById(id);
      if (tvTitleAbout == null) {
        break missingId;
      }

      id = R.id.tvUnderstandSubtitle;
      TextView tvUnderstandSubtitle = rootView.findViewById(id);
      if (tvUnderstandSubtitle == null) {
        break missingId;
      }

      id = R.id.tvUnderstandTitle;
      TextView tvUnderstandTitle = rootView.findViewById(id);
      if (tvUnderstandTitle == null) {
        break missingId;
      }

      // The root is cast a second time. That cast cannot fail here, because the earlier cast for
      // parentLayout already succeeded on the same object.
      return new FragmentProposedDentalInsuranceDependantSelectionBinding((ConstraintLayout) rootView,
          clContent, fbContinue, guidelineEnd, guidelineStart, nsvContent, parentLayout,
          rgDependants, tvSmallDescription, tvSmallDescriptionAbout, tvTitle, tvTitleAbout,
          tvUnderstandSubtitle, tvUnderstandTitle);
    }
    // id holds the last ID written before the break. Since parentLayout never writes id, the
    // reported ID always belongs to one of the twelve searched views.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first absent view by resource name, e.g.
    // "br.com.pelnenia.blackjack.ceapay:id/rgDependants".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
