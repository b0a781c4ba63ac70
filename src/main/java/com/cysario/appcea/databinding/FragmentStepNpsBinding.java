/*
 * Binds the fragment_step_nps layout. It holds typed references to its containers, header and
 * emotion images, navigation buttons, a SeekBar, labels and eleven numbered TextViews named tv0
 * through tv10. inflate creates the tree from the layout resource and passes it to bind, which
 * also serves callers that already have the tree. bind finds each required id beneath the root and
 * throws on the first absent one. Only a complete set reaches the private constructor, so every
 * field of a returned instance is non-null. The top element of the layout must be a
 * ConstraintLayout, since bind casts the root.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentStepNpsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and also stored as mainContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerNewOnboard;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  @NonNull
  public final ImageView headerNewOnboard;

  @NonNull
  public final ImageView imgEmotion;

  @NonNull
  public final LinearLayout indicators;

  @NonNull
  public final LinearLayout layoutNumbers;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot are one
   * object.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ImageButton nextNewOnboard;

  @NonNull
  public final ImageButton previousNewOnboard;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView stepLabelValue;

  @NonNull
  public final TextView stepTopTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  /**
   * Declared between tv1 and tv2 because the members and ids follow text order, in which tv_10
   * sorts before tv_2, not numeric order.
   */
  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvNpsAlto;

  @NonNull
  public final TextView tvNpsBaixo;

  /**
   * Private and called only from bind once all lookups succeed. It takes many positional TextView
   * arguments of the same type, including tv0 to tv10, so reordering them would compile but bind
   * views to the wrong fields. The order here must match the argument order in bind's final call.
   */
  private FragmentStepNpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNewOnboard,
      @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout footerHorizontalSeparator, @NonNull ImageView headerNewOnboard,
      @NonNull ImageView imgEmotion, @NonNull LinearLayout indicators,
      @NonNull LinearLayout layoutNumbers, @NonNull ConstraintLayout mainContent,
      @NonNull ImageButton nextNewOnboard, @NonNull ImageButton previousNewOnboard,
      @NonNull SeekBar seek, @NonNull TextView stepLabelValue, @NonNull TextView stepTopTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv10, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tv9, @NonNull TextView tvNpsAlto, @NonNull TextView tvNpsBaixo) {
    this.rootView = rootView;
    this.containerNewOnboard = containerNewOnboard;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.headerNewOnboard = headerNewOnboard;
    this.imgEmotion = imgEmotion;
    this.indicators = indicators;
    this.layoutNumbers = layoutNumbers;
    this.mainContent = mainContent;
    this.nextNewOnboard = nextNewOnboard;
    this.previousNewOnboard = previousNewOnboard;
    this.seek = seek;
    this.stepLabelValue = stepLabelValue;
    this.stepTopTitle = stepTopTitle;
    this.toolbar = toolbar;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvNpsAlto = tvNpsAlto;
    this.tvNpsBaixo = tvNpsBaixo;
  }

  /**
   * Returns the stored root without any further lookup, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root has no parent-derived layout
   * parameters and is attached later by the caller.
   */
  @NonNull
  public static FragmentStepNpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to LayoutInflater with attachToRoot false only lets it create matching layout
    // parameters. Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_step_nps, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty-six child ids in the fixed order below, and the first one missing aborts
   * the bind with a NullPointerException naming it. Example: if both seek and tv_nps_baixo are
   * absent, the message names seek, because it is checked first.
   */
  @NonNull
  public static FragmentStepNpsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.container_new_onboard;
      ConstraintLayout containerNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (containerNewOnboard == null) {
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_horizontal_separator;
      LinearLayout footerHorizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (footerHorizontalSeparator == null) {
        break missingId;
      }

      id = R.id.header_new_onboard;
      ImageView headerNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (headerNewOnboard == null) {
        break missingId;
      }

      id = R.id.img_emotion;
      ImageView imgEmotion = ViewBindings.findChildViewById(rootView, id);
      if (imgEmotion == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.layout_numbers;
      LinearLayout layoutNumbers = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumbers == null) {
        break missingId;
      }

      // The root is cast before next_new_onboard is looked up. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, once the earlier ids have all
      // been found.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.next_new_onboard;
      ImageButton nextNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (nextNewOnboard == null) {
        break missingId;
      }

      id = R.id.previous_new_onboard;
      ImageButton previousNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (previousNewOnboard == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.step_label_value;
      TextView stepLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (stepLabelValue == null) {
        break missingId;
      }

      id = R.id.step_top_title;
      TextView stepTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTopTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The eleven numbered views are checked in text order: tv_0, tv_1, tv_10, tv_2 through tv_9.
      // If tv_10 and tv_2 are both missing, tv_10 is the one reported.
      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_nps_alto;
      TextView tvNpsAlto = ViewBindings.findChildViewById(rootView, id);
      if (tvNpsAlto == null) {
        break missingId;
      }

      id = R.id.tv_nps_baixo;
      TextView tvNpsBaixo = ViewBindings.findChildViewById(rootView, id);
      if (tvNpsBaixo == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the labelled block. The argument order must line
      // up with the constructor's parameters, including tv10 sitting between tv1 and tv2.
      return new FragmentStepNpsBinding((ConstraintLayout) rootView, containerNewOnboard,
          footerContainer, footerHorizontalSeparator, headerNewOnboard, imgEmotion, indicators,
          layoutNumbers, mainContent, nextNewOnboard, previousNewOnboard, seek, stepLabelValue,
          stepTopTitle, toolbar, tv0, tv1, tv10, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9,
          tvNpsAlto, tvNpsBaixo);
    }
    // id holds whichever id was assigned just before the break. getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
