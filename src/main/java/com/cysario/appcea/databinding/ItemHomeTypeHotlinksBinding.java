/*
 * Binds item_home_type_hotlinks: a ConstraintLayout root with a RecyclerView and an
 * AppCompatTextView title. The inflate overloads produce the view tree and always finish in bind,
 * which resolves both children by ID. A binding is returned only when both exist; otherwise a
 * NullPointerException names the first missing ID.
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

public final class ItemHomeTypeHotlinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeRcHotlink;

  @NonNull
  public final AppCompatTextView typeHotlinkTitle;

  private ItemHomeTypeHotlinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeRcHotlink, @NonNull AppCompatTextView typeHotlinkTitle) {
    this.rootView = rootView;
    this.homeRcHotlink = homeRcHotlink;
    this.typeHotlinkTitle = typeHotlinkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeHotlinksBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the inflated root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeHotlinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives correct layout params while leaving
    // attachment to the addView below.
    View root = inflater.inflate(R.layout.item_home_type_hotlinks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeHotlinksBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and its ID is reported.
    int id;
    missingId: {
      // The list is checked first, so when both children are missing home_rc_hotlink is reported
      // and the title lookup is skipped.
      id = R.id.home_rc_hotlink;
      RecyclerView homeRcHotlink = ViewBindings.findChildViewById(rootView, id);
      if (homeRcHotlink == null) {
        break missingId;
      }

      id = R.id.type_hotlink_title;
      AppCompatTextView typeHotlinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeHotlinkTitle == null) {
        break missingId;
      }

      // bind casts the root to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ItemHomeTypeHotlinksBinding((ConstraintLayout) rootView, homeRcHotlink,
          typeHotlinkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
