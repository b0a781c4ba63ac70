/*
 * Holds typed references to the views of the checkout summary layout, so callers use fields
 * instead of repeated id lookups. An instance comes either from inflate, which builds
 * R.layout.activity_checkout_summary and passes its root to bind, or from calling bind directly on
 * a root that is already inflated. bind resolves all eleven child views by id in a fixed order and
 * constructs the object only once every one is present. Otherwise it throws, naming the first id
 * it could not find. All fields are final, so one instance reflects one inflated tree.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;
import com.cysario.appcea.ui.view.WarningActionView;

public final class ActivityCheckoutSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to NestedScrollView, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btCheckoutSummaryToggleResume;

  @NonNull
  public final CAButton btCheckoutSummmaryFinalize;

  @NonNull
  public final ImageView ivCheckoutSummaryToggleResume;

  @NonNull
  public final RelativeLayout rlCheckoutSummaryBottom;

  @NonNull
  public final RecyclerView rvCheckoutSummary;

  @NonNull
  public final TextView tvCheckoutSummaryQtd;

  @NonNull
  public final TextView tvCheckoutSummaryTotal;

  @NonNull
  public final LinearLayout vCheckoutSummaryBottomContent;

  @NonNull
  public final TextView vCheckoutSummaryTitle;

  @NonNull
  public final TextView vCheckoutSummaryTotal;

  @NonNull
  public final WarningActionView vWarningActionView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCheckoutSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btCheckoutSummaryToggleResume,
      @NonNull CAButton btCheckoutSummmaryFinalize,
      @NonNull ImageView ivCheckoutSummaryToggleResume,
      @NonNull RelativeLayout rlCheckoutSummaryBottom, @NonNull RecyclerView rvCheckoutSummary,
      @NonNull TextView tvCheckoutSummaryQtd, @NonNull TextView tvCheckoutSummaryTotal,
      @NonNull LinearLayout vCheckoutSummaryBottomContent, @NonNull TextView vCheckoutSummaryTitle,
      @NonNull TextView vCheckoutSummaryTotal, @NonNull WarningActionView vWarningActionView) {
    this.rootView = rootView;
    this.btCheckoutSummaryToggleResume = btCheckoutSummaryToggleResume;
    this.btCheckoutSummmaryFinalize = btCheckoutSummmaryFinalize;
    this.ivCheckoutSummaryToggleResume = ivCheckoutSummaryToggleResume;
    this.rlCheckoutSummaryBottom = rlCheckoutSummaryBottom;
    this.rvCheckoutSummary = rvCheckoutSummary;
    this.tvCheckoutSummaryQtd = tvCheckoutSummaryQtd;
    this.tvCheckoutSummaryTotal = tvCheckoutSummaryTotal;
    this.vCheckoutSummaryBottomContent = vCheckoutSummaryBottomContent;
    this.vCheckoutSummaryTitle = vCheckoutSummaryTitle;
    this.vCheckoutSummaryTotal = vCheckoutSummaryTotal;
    this.vWarningActionView = vWarningActionView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent rather than
    // the new root. The parent is still passed so the root gets layout params for it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_checkout_summary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed.
    missingId: {
      id = R.id.btCheckoutSummaryToggleResume;
      // A null result means no view with this id exists in the tree under rootView.
      MaterialButton btCheckoutSummaryToggleResume = ViewBindings.findChildViewById(rootView, id);
      if (btCheckoutSummaryToggleResume == null) {
        break missingId;
      }

      id = R.id.btCheckoutSummmaryFinalize;
      CAButton btCheckoutSummmaryFinalize = ViewBindings.findChildViewById(rootView, id);
      if (btCheckoutSummmaryFinalize == null) {
        break missingId;
      }

      id = R.id.ivCheckoutSummaryToggleResume;
      ImageView ivCheckoutSummaryToggleResume = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckoutSummaryToggleResume == null) {
        break missingId;
      }

      id = R.id.rlCheckoutSummaryBottom;
      RelativeLayout rlCheckoutSummaryBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckoutSummaryBottom == null) {
        break missingId;
      }

      id = R.id.rvCheckoutSummary;
      RecyclerView rvCheckoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckoutSummary == null) {
        break missingId;
      }

      id = R.id.tvCheckoutSummaryQtd;
      TextView tvCheckoutSummaryQtd = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryQtd == null) {
        break missingId;
      }

      id = R.id.tvCheckoutSummaryTotal;
      TextView tvCheckoutSummaryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutSummaryTotal == null) {
        break missingId;
      }

      id = R.id.vCheckoutSummaryBottomContent;
      LinearLayout vCheckoutSummaryBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (vCheckoutSummaryBottomContent == null) {
        break missingId;
      }

      id = R.id.vCheckoutSummaryTitle;
      TextView vCheckoutSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (vCheckoutSummaryTitle == null) {
        break missingId;
      }

      id = R.id.vCheckoutSummaryTotal;
      TextView vCheckoutSummaryTotal = ViewBindings.findChildViewById(rootView, id);
      if (vCheckoutSummaryTotal == null) {
        break missingId;
      }

      id = R.id.vWarningActionView;
      WarningActionView vWarningActionView = ViewBindings.findChildViewById(rootView, id);
      if (vWarningActionView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new ActivityCheckoutSummaryBinding((NestedScrollView) rootView,
          btCheckoutSummaryToggleResume, btCheckoutSummmaryFinalize, ivCheckoutSummaryToggleResume,
          rlCheckoutSummaryBottom, rvCheckoutSummary, tvCheckoutSummaryQtd, tvCheckoutSummaryTotal,
          vCheckoutSummaryBottomContent, vCheckoutSummaryTitle, vCheckoutSummaryTotal,
          vWarningActionView);
    }
    // Example: if only rvCheckoutSummary is absent, the first four lookups succeed and the fifth
    // breaks with id = R.id.rvCheckoutSummary. The message then ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
