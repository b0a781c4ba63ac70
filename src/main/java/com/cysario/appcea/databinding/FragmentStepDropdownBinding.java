/*
 * Gives typed access to the views of the fragment_step_dropdown layout through sixteen public
 * final fields, so callers need no id lookups of their own. inflate builds the view tree from the
 * layout and passes its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind resolves each id in a fixed order, stops at the first one it cannot find and throws, so any
 * instance it returns has every field filled. mainContent is not looked up: it is the root view
 * itself, cast to ConstraintLayout.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * Every view reference is final and assigned once in the private constructor, so a binding stays
 * tied to the one view tree it was built from.
 */
public final class FragmentStepDropdownBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; it refers to the same object as mainContent.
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
  public final LinearLayout indicators;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lineSelectIndicator;

  /**
   * Not a child of the root but the root itself: bind assigns it from rootView instead of
   * searching for an id.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageView openIndicator;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final ConstraintLayout placeholderContainer;

  @NonNull
  public final ImageButton previous;

  @NonNull
  public final TextView stepTopTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance; it receives views that bind has already
   * checked for null and only copies them into the fields.
   */
  private FragmentStepDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNewOnboard, @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout footerHorizontalSeparator, @NonNull ImageView headerNewOnboard,
      @NonNull LinearLayout indicators, @NonNull RecyclerView itemsList, @NonNull TextView label,
      @NonNull ImageView lineSelectIndicator, @NonNull ConstraintLayout mainContent,
      @NonNull ImageButton next, @NonNull ImageView openIndicator, @NonNull TextView placeholder,
      @NonNull ConstraintLayout placeholderContainer, @NonNull ImageButton previous,
      @NonNull TextView stepTopTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerNewOnboard = containerNewOnboard;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.headerNewOnboard = headerNewOnboard;
    this.indicators = indicators;
    this.itemsList = itemsList;
    this.label = label;
    this.lineSelectIndicator = lineSelectIndicator;
    this.mainContent = mainContent;
    this.next = next;
    this.openIndicator = openIndicator;
    this.placeholder = placeholder;
    this.placeholderContainer = placeholderContainer;
    this.previous = previous;
    this.stepTopTitle = stepTopTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs, rather than the parent; parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.fragment_step_dropdown, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout that holds all fifteen ids searched below. A root of
   * another class fails with ClassCastException at the mainContent cast, which runs only after the
   * first eight lookups have succeeded.
   */
  @NonNull
  public static FragmentStepDropdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id just searched, and
    // the only other exit is the return, so falling out of the block always means a view was
    // missing. For example, if container_new_onboard and footer_container are found but
    // footer_horizontal_separator is not, the third check breaks with id equal to
    // R.id.footer_horizontal_separator, and the message names that view.
    missingId: {
      id = R.id.container_new_onboard;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. Its result is cast to the declared type, so a view of another class under the id ends
      // in ClassCastException instead of the missing-view error.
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

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line_select_indicator;
      ImageView lineSelectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineSelectIndicator == null) {
        break missingId;
      }

      // No lookup or null check is needed here, since the root is already known to be non-null;
      // mainContent and getRoot return the same object.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.open_indicator;
      ImageView openIndicator = ViewBindings.findChildViewById(rootView, id);
      if (openIndicator == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      ConstraintLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageButton previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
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

      // Reached only when every lookup above returned a view; the root is cast again for the
      // private rootView field.
      return new FragmentStepDropdownBinding((ConstraintLayout) rootView, containerNewOnboard,
          footerContainer, footerHorizontalSeparator, headerNewOnboard, indicators, itemsList,
          label, lineSelectIndicator, mainContent, next, openIndicator, placeholder,
          placeholderContainer, previous, stepTopTitle, toolbar);
    }
    // Turns the numeric id into a readable name such as "com.cysario.appcea:id/toolbar" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ids after the failing one are never searched, so the message reports only the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
