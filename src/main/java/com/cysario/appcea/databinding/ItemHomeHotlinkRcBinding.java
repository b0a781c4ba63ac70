/*
 * Wraps the item_home_hotlink_rc layout, a LinearLayout root with one required ElaTextView, in a
 * typed binding. inflate builds the tree and passes it to bind, which finds tv_itemHotlink and is
 * the only caller of the private constructor.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class ItemHomeHotlinkRcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElaTextView tvItemHotlink;

  private ItemHomeHotlinkRcBinding(@NonNull LinearLayout rootView,
      @NonNull ElaTextView tvItemHotlink) {
    this.rootView = rootView;
    this.tvItemHotlink = tvItemHotlink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotlinkRcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotlinkRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by the addView below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_hotlink_rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotlinkRcBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    missingId: {
      // Only this id is checked, so it is the only name the error below can report.
      id = R.id.tv_itemHotlink;
      ElaTextView tvItemHotlink = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHotlink == null) {
        break missingId;
      }

      return new ItemHomeHotlinkRcBinding((LinearLayout) rootView, tvItemHotlink);
    }
    // Reached only through the break when tv_itemHotlink is absent; the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
