/*
 * Binds the fragment_step_text_input layout, built around an EditText with previous and next
 * ImageButtons, to a holder of typed view references. inflate creates the tree, adds it to a
 * parent if asked, and calls bind. bind looks up thirteen children by id in a fixed order. It
 * returns a fully populated holder, or throws a NullPointerException naming the first id it could
 * not find. The root ConstraintLayout doubles as mainContent, so getRoot and that field give the
 * same view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentStepTextInputBinding implements ViewBinding {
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
  public final LinearLayout indicators;

  @NonNull
  public final ConstraintLayout lengthIndicatorContainer;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousNewOnboard;

  @NonNull
  public final TextView stepLengthCount;

  @NonNull
  public final TextView stepMaxLength;

  /**
   * Typed as EditText, so the view under step_text_input must be an EditText or a subclass. A
   * plain TextView there fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText stepTextInput;

  @NonNull
  public final TextView stepTopTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the order in which bind finds the views, with mainContent between
   * lengthIndicatorContainer and nextButton. A new view needs its field, its parameter, its lookup
   * and this call changed together.
   */
  private FragmentStepTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNewOnboard, @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout footerHorizontalSeparator, @NonNull ImageView headerNewOnboard,
      @NonNull LinearLayout indicators, @NonNull ConstraintLayout lengthIndicatorContainer,
      @NonNull ConstraintLayout mainContent, @NonNull ImageButton nextButton,
      @NonNull ImageButton previousNewOnboard, @NonNull TextView stepLengthCount,
      @NonNull TextView stepMaxLength, @NonNull EditText stepTextInput,
      @NonNull TextView stepTopTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerNewOnboard = containerNewOnboard;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.headerNewOnboard = headerNewOnboard;
    this.indicators = indicators;
    this.lengthIndicatorContainer = lengthIndicatorContainer;
    this.mainContent = mainContent;
    this.nextButton = nextButton;
    this.previousNewOnboard = previousNewOnboard;
    this.stepLengthCount = stepLengthCount;
    this.stepMaxLength = stepMaxLength;
    this.stepTextInput = stepTextInput;
    this.stepTopTitle = stepTopTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation. Attaching is done
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. A missing view therefore throws with the root already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStepTextInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Every lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found. For example, if next_button is missing, the first six lookups and the
    // mainContent cast succeed. id becomes R.id.next_button, and the break skips the remaining six
    // lookups.
    missingId: {
      id = R.id.container_new_onboard;
      // findChildViewById searches the children of rootView, not the root itself. The result is
      // cast to ConstraintLayout at this assignment.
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

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.length_indicator_container;
      ConstraintLayout lengthIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (lengthIndicatorContainer == null) {
        break missingId;
      }

      // The root itself becomes mainContent, with no id lookup. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, before the rest of the lookups run.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_new_onboard;
      ImageButton previousNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (previousNewOnboard == null) {
        break missingId;
      }

      id = R.id.step_length_count;
      TextView stepLengthCount = ViewBindings.findChildViewById(rootView, id);
      if (stepLengthCount == null) {
        break missingId;
      }

      id = R.id.step_max_length;
      TextView stepMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (stepMaxLength == null) {
        break missingId;
      }

      id = R.id.step_text_input;
      EditText stepTextInput = ViewBindings.findChildViewById(rootView, id);
      if (stepTextInput == null) {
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

      // Only reached when all thirteen lookups found a view. The root is cast once more for the
      // private field, so it and mainContent are one object.
      return new FragmentStepTextInputBinding((ConstraintLayout) rootView, containerNewOnboard,
          footerContainer, footerHorizontalSeparator, headerNewOnboard, indicators,
          lengthIndicatorContainer, mainContent, nextButton, previousNewOnboard, stepLengthCount,
          stepMaxLength, stepTextInput, stepTopTitle, toolbar);
    }
    // getResourceName turns the id of the failed lookup into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A single missing view fails the whole bind. No holder with null fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
