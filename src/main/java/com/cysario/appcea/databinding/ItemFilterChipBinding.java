/*
 * Binds the item_filter_chip layout, whose ConstraintLayout root holds a single chip TextView, and
 * resolves that TextView once when the binding is created.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemFilterChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView layItemFilterChipTvChip;

  private ItemFilterChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView layItemFilterChipTvChip) {
    this.rootView = rootView;
    this.layItemFilterChipTvChip = layItemFilterChipTvChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.item_filter_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChipBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break here means layItemFilterChip_tvChip was not found.
    missingId: {
      id = R.id.layItemFilterChip_tvChip;
      TextView layItemFilterChipTvChip = ViewBindings.findChildViewById(rootView, id);
      if (layItemFilterChipTvChip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new ItemFilterChipBinding((ConstraintLayout) rootView, layItemFilterChipTvChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
