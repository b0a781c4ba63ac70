/*
 * Holds typed references to the views of the fragment_gamification_tutorial_actions layout so
 * callers can reach them without repeated lookups. Either inflate overload builds the layout and
 * hands its root to bind. bind can also be called directly on a root that is already inflated.
 * bind resolves each required child by id and passes them all to the private constructor. All
 * fields are final and set once, so a binding keeps pointing at the view tree it was built from.
 * mainContent and the value returned by getRoot are the same LinearLayout, the root itself.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentGamificationTutorialActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentActionsCards;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout linearContents;

  /**
   * Same object as rootView: bind casts the root itself here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvPrimaryActions;

  @NonNull
  public final TextView tvSecundaryActions;

  @NonNull
  public final TextView tvSecundaryActions2;

  @NonNull
  public final TextView tvSecundaryActions3;

  @NonNull
  public final TextView tvSecundaryActions4;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private FragmentGamificationTutorialActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentActionsCards, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull LinearLayout linearContents, @NonNull LinearLayout mainContent,
      @NonNull TextView tvPrimaryActions, @NonNull TextView tvSecundaryActions,
      @NonNull TextView tvSecundaryActions2, @NonNull TextView tvSecundaryActions3,
      @NonNull TextView tvSecundaryActions4) {
    this.rootView = rootView;
    this.contentActionsCards = contentActionsCards;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.linearContents = linearContents;
    this.mainContent = mainContent;
    this.tvPrimaryActions = tvPrimaryActions;
    this.tvSecundaryActions = tvSecundaryActions;
    this.tvSecundaryActions2 = tvSecundaryActions2;
    this.tvSecundaryActions3 = tvSecundaryActions3;
    this.tvSecundaryActions4 = tvSecundaryActions4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationTutorialActionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationTutorialActionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it from
    // attaching. Attaching is done separately below so that root stays the layout's own root view
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_gamification_tutorial_actions, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationTutorialActionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so after a break it still holds the id of the view that
    // was not found. For example, if imageView11 and tvPrimaryActions are both absent, the search
    // stops at imageView11 and only that one is named.
    missingId: {
      id = R.id.contentActionsCards;
      LinearLayout contentActionsCards = ViewBindings.findChildViewById(rootView, id);
      if (contentActionsCards == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.linearContents;
      LinearLayout linearContents = ViewBindings.findChildViewById(rootView, id);
      if (linearContents == null) {
        break missingId;
      }

      // There is no lookup for mainContent. If the layout root is not a LinearLayout, this cast
      // throws ClassCastException before the text views are checked.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.tv_primary_actions;
      TextView tvPrimaryActions = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryActions == null) {
        break missingId;
      }

      id = R.id.tv_secundary_actions;
      TextView tvSecundaryActions = ViewBindings.findChildViewById(rootView, id);
      if (tvSecundaryActions == null) {
        break missingId;
      }

      id = R.id.tv_secundary_actions2;
      TextView tvSecundaryActions2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecundaryActions2 == null) {
        break missingId;
      }

      id = R.id.tv_secundary_actions3;
      TextView tvSecundaryActions3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecundaryActions3 == null) {
        break missingId;
      }

      id = R.id.tv_secundary_actions4;
      TextView tvSecundaryActions4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecundaryActions4 == null) {
        break missingId;
      }

      return new FragmentGamificationTutorialActionsBinding((LinearLayout) rootView,
          contentActionsCards, imageView10, imageView11, imageView12, linearContents, mainContent,
          tvPrimaryActions, tvSecundaryActions, tvSecundaryActions2, tvSecundaryActions3,
          tvSecundaryActions4);
    }
    // Reached only through a break. Turns the numeric id into its package:type/entry resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
