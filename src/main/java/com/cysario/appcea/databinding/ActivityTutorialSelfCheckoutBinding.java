/*
 * Binds a screen whose RelativeLayout root holds a ViewPager, a LinearLayout, three
 * MaterialButtons, two ImageButtons and a plain View. bind takes the root itself as activityIntro
 * and then resolves the other eight children by id, one after another. The first lookup that
 * returns null stops the sequence, and that id's resource name becomes the exception message.
 * Callers get either a holder with every field set or an exception, never a partial binding.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ActivityTutorialSelfCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; it is the layout root itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout activityIntro;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final ImageButton imgBtnNext;

  @NonNull
  public final ImageButton imgBtnPrevious;

  @NonNull
  public final LinearLayout layoutDots;

  /**
   * Typed only as View, so a widget of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTutorialSelfCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityIntro, @NonNull MaterialButton btn,
      @NonNull MaterialButton btnOk, @NonNull MaterialButton btnSkip,
      @NonNull ImageButton imgBtnNext, @NonNull ImageButton imgBtnPrevious,
      @NonNull LinearLayout layoutDots, @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityIntro = activityIntro;
    this.btn = btn;
    this.btnOk = btnOk;
    this.btnSkip = btnSkip;
    this.imgBtnNext = imgBtnNext;
    this.imgBtnPrevious = imgBtnPrevious;
    this.layoutDots = layoutDots;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialSelfCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialSelfCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent supplying only layout params; an attach, if requested, is
    // done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial_self_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialSelfCheckoutBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-id error, and activityIntro itself can never
      // trigger the missing-id path.
      RelativeLayout activityIntro = (RelativeLayout) rootView;

      // The order of checks fixes which id gets reported: if btn_ok and view_pager are both
      // absent, id holds R.id.btn_ok when the block is left, so only btn_ok appears in the
      // message.
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.img_btn_next;
      ImageButton imgBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnNext == null) {
        break missingId;
      }

      id = R.id.img_btn_previous;
      ImageButton imgBtnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPrevious == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside activityIntro, so both fields reference
      // the same RelativeLayout.
      return new ActivityTutorialSelfCheckoutBinding((RelativeLayout) rootView, activityIntro, btn,
          btnOk, btnSkip, imgBtnNext, imgBtnPrevious, layoutDots, view, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
