/*
 * Binds the activity_likes_statement layout, a LinearLayout root holding an included toolbar, an
 * ExpandableListView and two TextViews. Each inflate overload inflates the layout and hands its
 * root to bind. bind finds the toolbar's root view, wraps it with LayoutCeaevcToolbarBinding.bind,
 * then finds the remaining three children in order. The first missing id ends bind with a
 * NullPointerException carrying its resource name, so a returned binding always has every field
 * set.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityLikesStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included toolbar layout rather than a raw view; the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final LayoutCeaevcToolbarBinding lToolbar;

  @NonNull
  public final ExpandableListView likeStatementExpandableListview;

  @NonNull
  public final TextView tvStatementLikesSubtitle;

  @NonNull
  public final TextView tvStatementLikesTitle;

  private ActivityLikesStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCeaevcToolbarBinding lToolbar,
      @NonNull ExpandableListView likeStatementExpandableListview,
      @NonNull TextView tvStatementLikesSubtitle, @NonNull TextView tvStatementLikesTitle) {
    this.rootView = rootView;
    this.lToolbar = lToolbar;
    this.likeStatementExpandableListview = likeStatementExpandableListview;
    this.tvStatementLikesSubtitle = tvStatementLikesSubtitle;
    this.tvStatementLikesTitle = tvStatementLikesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikesStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikesStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflate time even when a parent is given; the parent only supplies layout
    // params, and addView does any attaching.
    View root = inflater.inflate(R.layout.activity_likes_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikesStatementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.lToolbar;
      // The toolbar root is looked up as a plain View because only the nested bind below works
      // with its contents.
      View lToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the other children are checked, so any exception from the
      // nested bind is thrown before the list and TextViews are looked up.
      LayoutCeaevcToolbarBinding binding_lToolbar = LayoutCeaevcToolbarBinding.bind(lToolbar);

      id = R.id.like_statement_expandable_listview;
      ExpandableListView likeStatementExpandableListview = ViewBindings.findChildViewById(rootView, id);
      if (likeStatementExpandableListview == null) {
        break missingId;
      }

      id = R.id.tv_statement_likes_subtitle;
      TextView tvStatementLikesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementLikesSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_statement_likes_title;
      TextView tvStatementLikesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementLikesTitle == null) {
        break missingId;
      }

      return new ActivityLikesStatementBinding((LinearLayout) rootView, binding_lToolbar,
          likeStatementExpandableListview, tvStatementLikesSubtitle, tvStatementLikesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
