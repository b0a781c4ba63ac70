/*
 * Binds the statement_item_my_emojis layout, an item showing an emoji icon, its name and a
 * percentage, to typed fields. The inflate overloads create the view and pass it to bind. bind
 * looks up the icon, name and percentage children in that order and throws on the first one that
 * is absent. emojiView is the root cast, so it and getRoot are one object.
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

public final class StatementItemMyEmojisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final TextView emojiName;

  @NonNull
  public final ConstraintLayout emojiView;

  @NonNull
  public final TextView percentGotEmoji;

  private StatementItemMyEmojisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emojiIcon, @NonNull TextView emojiName,
      @NonNull ConstraintLayout emojiView, @NonNull TextView percentGotEmoji) {
    this.rootView = rootView;
    this.emojiIcon = emojiIcon;
    this.emojiName = emojiName;
    this.emojiView = emojiView;
    this.percentGotEmoji = percentGotEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementItemMyEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the item is not added to any parent, which leaves placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementItemMyEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statement_item_my_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementItemMyEmojisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emoji_icon;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.emoji_name;
      TextView emojiName = ViewBindings.findChildViewById(rootView, id);
      if (emojiName == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger the break; only a root of
      // another type fails here, with ClassCastException.
      ConstraintLayout emojiView = (ConstraintLayout) rootView;

      id = R.id.percent_got_emoji;
      TextView percentGotEmoji = ViewBindings.findChildViewById(rootView, id);
      if (percentGotEmoji == null) {
        break missingId;
      }

      return new StatementItemMyEmojisBinding((ConstraintLayout) rootView, emojiIcon, emojiName,
          emojiView, percentGotEmoji);
    }
    // id holds the last value assigned, for example R.id.percent_got_emoji when the icon and name
    // were found but the percentage view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
