/*
 * Binds the fragment_gamification_type_text layout: a CAGamificationEditText named editText, the
 * linearContents container and the tv_primary_value text view. All of them sit under a
 * LinearLayout root, which is also kept as mainContent. inflate builds the tree and forwards its
 * root to bind, which looks up the three children in turn. If one is missing, bind throws with the
 * name of the first missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAGamificationEditText;

public final class FragmentGamificationTypeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CAGamificationEditText. If the view with id editText is of some other class, the
   * assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CAGamificationEditText editText;

  @NonNull
  public final LinearLayout linearContents;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvPrimaryValue;

  private FragmentGamificationTypeTextBinding(@NonNull LinearLayout rootView,
      @NonNull CAGamificationEditText editText, @NonNull LinearLayout linearContents,
      @NonNull LinearLayout mainContent, @NonNull TextView tvPrimaryValue) {
    this.rootView = rootView;
    this.editText = editText;
    this.linearContents = linearContents;
    this.mainContent = mainContent;
    this.tvPrimaryValue = tvPrimaryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root so that bind can cast it. The parent, if
    // any, supplies only layout params here.
    View root = inflater.inflate(R.layout.fragment_gamification_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationTypeTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order editText, linearContents, tv_primary_value decides which id is reported
    // when more than one view is absent.
    missingId: {
      id = R.id.editText;
      CAGamificationEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.linearContents;
      LinearLayout linearContents = ViewBindings.findChildViewById(rootView, id);
      if (linearContents == null) {
        break missingId;
      }

      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.tv_primary_value;
      TextView tvPrimaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryValue == null) {
        break missingId;
      }

      return new FragmentGamificationTypeTextBinding((LinearLayout) rootView, editText,
          linearContents, mainContent, tvPrimaryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
