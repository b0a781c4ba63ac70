/*
 * Binds the likes statement card item to typed references for its date and status text, expand
 * icon, like type and like count. inflate builds the layout and passes the root to bind. Unlike
 * its children, cardStatement is not looked up by id: it is the root itself cast to CardView, so
 * getRoot and cardStatement return the same object. bind throws naming the first missing child id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemLikesStatementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardStatement;

  @NonNull
  public final TextView dateAndStatus;

  @NonNull
  public final ImageView expandableClickIcon;

  @NonNull
  public final TextView likeType;

  @NonNull
  public final TextView likesNumber;

  private ItemLikesStatementBinding(@NonNull CardView rootView, @NonNull CardView cardStatement,
      @NonNull TextView dateAndStatus, @NonNull ImageView expandableClickIcon,
      @NonNull TextView likeType, @NonNull TextView likesNumber) {
    this.rootView = rootView;
    this.cardStatement = cardStatement;
    this.dateAndStatus = dateAndStatus;
    this.expandableClickIcon = expandableClickIcon;
    this.likeType = likeType;
    this.likesNumber = likesNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikesStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikesStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent, if present, only shapes layout parameters, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.item_likes_statement, parent, false);
    // A true flag with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikesStatementBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root is reused as cardStatement with no id lookup, so this step cannot break to the
      // error path; a root that is not a CardView throws ClassCastException here, before any child
      // is checked.
      CardView cardStatement = (CardView) rootView;

      // Four children are checked in order, date_and_status first, so the earliest absent id is
      // the one reported.
      id = R.id.date_and_status;
      TextView dateAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (dateAndStatus == null) {
        break missingId;
      }

      id = R.id.expandable_click_icon;
      ImageView expandableClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandableClickIcon == null) {
        break missingId;
      }

      id = R.id.like_type;
      TextView likeType = ViewBindings.findChildViewById(rootView, id);
      if (likeType == null) {
        break missingId;
      }

      id = R.id.likes_number;
      TextView likesNumber = ViewBindings.findChildViewById(rootView, id);
      if (likesNumber == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as cardStatement, so changes made through either
      // field affect the same card.
      return new ItemLikesStatementBinding((CardView) rootView, cardStatement, dateAndStatus,
          expandableClickIcon, likeType, likesNumber);
    }
    // Reached only after a break, with id still set to the lookup that failed, e.g.
    // R.id.likes_number when only the count view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
