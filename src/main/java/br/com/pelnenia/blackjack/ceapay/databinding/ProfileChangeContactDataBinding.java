/*
 * Gives typed access to the views of the profile_change_contact_data layout, whose root is a
 * NestedScrollView, so callers use final fields instead of repeated lookups. Both inflate
 * overloads create the layout and pass its root to bind. Callers that already hold an inflated
 * root can call bind directly. bind searches the tree once per required ID, in a fixed order, and
 * builds the object only when every view is found. Otherwise it throws, naming the first ID it
 * could not find.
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
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class ProfileChangeContactDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final CEATextField etConfirmData;

  @NonNull
  public final CEATextField etNewData;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvChangeContactDataTitle;

  /**
   * Private, so every instance comes from bind, and each argument has already been checked as
   * found in the tree.
   */
  private ProfileChangeContactDataBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btAdvance, @NonNull CEATextField etConfirmData,
      @NonNull CEATextField etNewData, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView tvChangeContactDataTitle) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.etConfirmData = etConfirmData;
    this.etNewData = etNewData;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvChangeContactDataTitle = tvChangeContactDataTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileChangeContactDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileChangeContactDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while asking the inflater not to attach still lets it build layout params
    // suited to that parent; the attaching is left to the next step, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.profile_change_contact_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileChangeContactDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookups stop at the first gap: if etNewData is absent, the first two succeed, id is left at
    // R.id.etNewData when the break runs, and the guidelines and title are never searched.
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      id = R.id.etConfirmData;
      CEATextField etConfirmData = rootView.findViewById(id);
      if (etConfirmData == null) {
        break missingId;
      }

      id = R.id.etNewData;
      CEATextField etNewData = rootView.findViewById(id);
      if (etNewData == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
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

      id = R.id.tvChangeContactDataTitle;
      TextView tvChangeContactDataTitle = rootView.findViewById(id);
      if (tvChangeContactDataTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; a root of any other type fails
      // here with ClassCastException rather than the missing-view error.
      return new ProfileChangeContactDataBinding((NestedScrollView) rootView, btAdvance,
          etConfirmData, etNewData, guidelineBottom, guidelineEnd, guidelineStart,
          tvChangeContactDataTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, so the exception text identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
