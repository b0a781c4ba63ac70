/*
 * Binds the gamification_console layout, rooted at a ConstraintLayout, to its toolbar, text views,
 * body-type image, cancel and continue buttons, product-list card and an included layout. inflate
 * builds the tree and hands its root to bind. bind looks up each child in a fixed order and stops
 * at the first missing ID by throwing a NullPointerException with its resource name. The included
 * layout is not kept as a raw view: its view is passed to
 * GamificationConsoleProductListBinding.bind, and the returned nested binding is stored in
 * include.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class GamificationConsoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the capitalised ImgBodyType spelling used by its resource ID.
   */
  @NonNull
  public final ImageView ImgBodyType;

  @NonNull
  public final TextView bodyType;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ConstraintLayout clButtons;

  /**
   * Built by passing the view found under R.id.include to
   * GamificationConsoleProductListBinding.bind; children of that included view are reached through
   * this object.
   */
  @NonNull
  public final GamificationConsoleProductListBinding include;

  @NonNull
  public final View lineDivisor;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final CardView productList;

  @NonNull
  public final TextView screenDescription;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind constructs it, after all lookups and the nested bind have completed.
   */
  private GamificationConsoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImgBodyType, @NonNull TextView bodyType, @NonNull Button buttonCancel,
      @NonNull Button buttonContinue, @NonNull ConstraintLayout clButtons,
      @NonNull GamificationConsoleProductListBinding include, @NonNull View lineDivisor,
      @NonNull LinearLayout linearLayout4, @NonNull CardView productList,
      @NonNull TextView screenDescription, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ImgBodyType = ImgBodyType;
    this.bodyType = bodyType;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.clButtons = clButtons;
    this.include = include;
    this.lineDivisor = lineDivisor;
    this.linearLayout4 = linearLayout4;
    this.productList = productList;
    this.screenDescription = screenDescription;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always gets the console's own root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.gamification_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationConsoleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which the failure path reports.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first miss. With both ImgBodyType and toolbar
      // absent, the message names ImgBodyType.
      id = R.id.ImgBodyType;
      ImageView ImgBodyType = ViewBindings.findChildViewById(rootView, id);
      if (ImgBodyType == null) {
        break missingId;
      }

      id = R.id.bodyType;
      TextView bodyType = ViewBindings.findChildViewById(rootView, id);
      if (bodyType == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cl_buttons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      // The include slot is checked like any other child first. A missing include is reported here
      // as R.id.include, before the nested bind is attempted.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws surfaces ahead of the checks for
      // line_divisor through toolbar.
      GamificationConsoleProductListBinding binding_include = GamificationConsoleProductListBinding.bind(include);

      id = R.id.line_divisor;
      View lineDivisor = ViewBindings.findChildViewById(rootView, id);
      if (lineDivisor == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.productList;
      CardView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.screenDescription;
      TextView screenDescription = ViewBindings.findChildViewById(rootView, id);
      if (screenDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // binding_include is passed in place of the raw include view. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new GamificationConsoleBinding((ConstraintLayout) rootView, ImgBodyType, bodyType,
          buttonCancel, buttonContinue, clButtons, binding_include, lineDivisor, linearLayout4,
          productList, screenDescription, title, toolbar);
    }
    // Reached only by a break, so id is the first of the twelve looked-up IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
