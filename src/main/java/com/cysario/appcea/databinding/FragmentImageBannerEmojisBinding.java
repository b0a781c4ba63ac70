/*
 * Wraps the emoji banner layout, a ConstraintLayout root holding one required ImageView. Both
 * inflate overloads build the view and pass it to bind, which looks up imageView3 and either
 * returns a binding or throws NullPointerException naming the missing id. Nothing is cached or
 * shared between calls; each call produces a new instance over the given view tree.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

@SuppressWarnings("unused")
public final class FragmentImageBannerEmojisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Called only from bind, after imageView3 has been found.
   */
  private FragmentImageBannerEmojisBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView3) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBannerEmojisBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBannerEmojisBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is left to the addView call below, so the layout is never added to parent twice;
    // a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_image_banner_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBannerEmojisBinding bind(@NonNull final View rootView) {
    int id;
    // With one lookup the block has one exit by break, taken only when imageView3 is absent.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another top element throws
      // ClassCastException.
      return new FragmentImageBannerEmojisBinding((ConstraintLayout) rootView, imageView3);
    }
    // id still holds R.id.imageView3 here, since that is the only lookup before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
