/*
 * Holds typed references to the fragment_gamification_type_check_horizontal layout. It covers two
 * card views, a GridView, an image view, several LinearLayout containers and two text views, all
 * under a ConstraintLayout root. Either inflate overload builds the tree and passes its root to
 * bind. bind searches for each of the eleven required children in declaration order and, only when
 * all are found, hands them and the root to the private constructor. The root is stored twice, as
 * rootView for getRoot and as mainContent, and no reference changes after construction.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentGamificationTypeCheckHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewOne;

  @NonNull
  public final CardView cardViewTwo;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageView imgStalker;

  @NonNull
  public final LinearLayout layitemsH;

  @NonNull
  public final LinearLayout linearButtons1;

  @NonNull
  public final LinearLayout linearButtons2;

  @NonNull
  public final LinearLayout linearContents;

  @NonNull
  public final LinearLayout linearContents2;

  /**
   * Same object as rootView, so code may use either field interchangeably.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView tvPrimaryCheckHValue;

  @NonNull
  public final TextView tvPrimaryCheckHValue2;

  /**
   * Only bind calls this constructor, and only after all eleven lookups succeed, so no argument is
   * null.
   */
  private FragmentGamificationTypeCheckHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewOne, @NonNull CardView cardViewTwo, @NonNull GridView gridview,
      @NonNull ImageView imgStalker, @NonNull LinearLayout layitemsH,
      @NonNull LinearLayout linearButtons1, @NonNull LinearLayout linearButtons2,
      @NonNull LinearLayout linearContents, @NonNull LinearLayout linearContents2,
      @NonNull ConstraintLayout mainContent, @NonNull TextView tvPrimaryCheckHValue,
      @NonNull TextView tvPrimaryCheckHValue2) {
    this.rootView = rootView;
    this.cardViewOne = cardViewOne;
    this.cardViewTwo = cardViewTwo;
    this.gridview = gridview;
    this.imgStalker = imgStalker;
    this.layitemsH = layitemsH;
    this.linearButtons1 = linearButtons1;
    this.linearButtons2 = linearButtons2;
    this.linearContents = linearContents;
    this.linearContents2 = linearContents2;
    this.mainContent = mainContent;
    this.tvPrimaryCheckHValue = tvPrimaryCheckHValue;
    this.tvPrimaryCheckHValue2 = tvPrimaryCheckHValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationTypeCheckHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationTypeCheckHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate means inflate returns the layout root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_gamification_type_check_horizontal, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationTypeCheckHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eleven searches run in sequence, and id is overwritten just before each one, so after a
    // break it equals the id of the first child not found. For example, if gridview is missing, id
    // becomes R.id.gridview, the check fails, and img_stalker and the later views are never looked
    // up.
    missingId: {
      id = R.id.cardViewOne;
      CardView cardViewOne = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOne == null) {
        break missingId;
      }

      id = R.id.cardViewTwo;
      CardView cardViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTwo == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.img_stalker;
      ImageView imgStalker = ViewBindings.findChildViewById(rootView, id);
      if (imgStalker == null) {
        break missingId;
      }

      id = R.id.layitems_h;
      LinearLayout layitemsH = ViewBindings.findChildViewById(rootView, id);
      if (layitemsH == null) {
        break missingId;
      }

      id = R.id.linearButtons1;
      LinearLayout linearButtons1 = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons1 == null) {
        break missingId;
      }

      id = R.id.linearButtons2;
      LinearLayout linearButtons2 = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons2 == null) {
        break missingId;
      }

      id = R.id.linearContents;
      LinearLayout linearContents = ViewBindings.findChildViewById(rootView, id);
      if (linearContents == null) {
        break missingId;
      }

      id = R.id.linearContents2;
      LinearLayout linearContents2 = ViewBindings.findChildViewById(rootView, id);
      if (linearContents2 == null) {
        break missingId;
      }

      // The root itself becomes mainContent. If the layout root is not a ConstraintLayout, this
      // cast throws after nine successful lookups.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.tv_primary_check_h_value;
      TextView tvPrimaryCheckHValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryCheckHValue == null) {
        break missingId;
      }

      id = R.id.tv_primary_check_h_value2;
      TextView tvPrimaryCheckHValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryCheckHValue2 == null) {
        break missingId;
      }

      return new FragmentGamificationTypeCheckHorizontalBinding((ConstraintLayout) rootView,
          cardViewOne, cardViewTwo, gridview, imgStalker, layitemsH, linearButtons1, linearButtons2,
          linearContents, linearContents2, mainContent, tvPrimaryCheckHValue,
          tvPrimaryCheckHValue2);
    }
    // getResourceName yields a package:type/entry string, so the message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
