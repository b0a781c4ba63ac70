/*
 * Binds item_home_type_vertical_bubble: a ConstraintLayout root holding a RecyclerView and an
 * AppCompatTextView title. Each inflate overload inflates the layout and passes the root to bind,
 * which can also wrap a view inflated elsewhere. bind resolves the list and then the title by ID
 * and throws NullPointerException naming the first one absent.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemHomeTypeVerticalBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeRcVbubbles;

  @NonNull
  public final AppCompatTextView typeVbubbleTitle;

  private ItemHomeTypeVerticalBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeRcVbubbles, @NonNull AppCompatTextView typeVbubbleTitle) {
    this.rootView = rootView;
    this.homeRcVbubbles = homeRcVbubbles;
    this.typeVbubbleTitle = typeVbubbleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeVerticalBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root keeps no parent-built layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeVerticalBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; the view is added by the
    // explicit addView, when requested.
    View root = inflater.inflate(R.layout.item_home_type_vertical_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeVerticalBubbleBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and its ID is reported.
    int id;
    missingId: {
      // If the list is missing, the search stops here and home_rc_vbubbles is reported without
      // checking the title.
      id = R.id.home_rc_vbubbles;
      RecyclerView homeRcVbubbles = ViewBindings.findChildViewById(rootView, id);
      if (homeRcVbubbles == null) {
        break missingId;
      }

      id = R.id.type_vbubble_title;
      AppCompatTextView typeVbubbleTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeVbubbleTitle == null) {
        break missingId;
      }

      return new ItemHomeTypeVerticalBubbleBinding((ConstraintLayout) rootView, homeRcVbubbles,
          typeVbubbleTitle);
    }
    // id still holds the ID of the lookup that failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
