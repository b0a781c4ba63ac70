/*
 * Gives typed, non-null references to the four required views of the emoji_details_dialog layout.
 * Both inflate methods end in bind, and bind can also be called on a root inflated elsewhere. It
 * looks the children up in a fixed order and constructs the binding only when every lookup
 * succeeds; otherwise it throws with the first missing ID. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaButton;

public final class EmojiDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElaButton btArrasou;

  @NonNull
  public final ImageView icEmojiIcon;

  @NonNull
  public final TextView tvEmojiExplanation;

  @NonNull
  public final TextView tvEmojiName;

  /**
   * Private, so every instance comes from bind, after each child has been found non-null.
   */
  private EmojiDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElaButton btArrasou, @NonNull ImageView icEmojiIcon,
      @NonNull TextView tvEmojiExplanation, @NonNull TextView tvEmojiName) {
    this.rootView = rootView;
    this.btArrasou = btArrasou;
    this.icEmojiIcon = icEmojiIcon;
    this.tvEmojiExplanation = tvEmojiExplanation;
    this.tvEmojiName = tvEmojiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root; parent only supplies layout params, and attaching
    // is done separately with addView. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.emoji_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiDetailsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // ID, so the code after the block can name it.
    missingId: {
      id = R.id.bt_arrasou;
      ElaButton btArrasou = ViewBindings.findChildViewById(rootView, id);
      if (btArrasou == null) {
        break missingId;
      }

      id = R.id.ic_emoji_icon;
      ImageView icEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (icEmojiIcon == null) {
        break missingId;
      }

      id = R.id.tv_emoji_explanation;
      TextView tvEmojiExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiExplanation == null) {
        break missingId;
      }

      id = R.id.tv_emoji_name;
      TextView tvEmojiName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EmojiDetailsDialogBinding((ConstraintLayout) rootView, btArrasou, icEmojiIcon,
          tvEmojiExplanation, tvEmojiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
