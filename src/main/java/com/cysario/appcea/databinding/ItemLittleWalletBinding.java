/*
 * Gives typed access to the ten named views of the item_little_wallet layout under its
 * ConstraintLayout root: seven TextViews, an ImageView, a plain View and a nested
 * ConstraintLayout. inflate builds the tree and hands its root to bind, which looks up the ten
 * children one after another and throws at the first id it can't resolve, so a constructed
 * instance never has a null field.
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

public final class ItemLittleWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemLevelLikes;

  /**
   * Declared as plain View, so the lookup accepts a view of any type under this id.
   */
  @NonNull
  public final View littleWalletCardTop;

  @NonNull
  public final TextView littleWalletCpf;

  @NonNull
  public final TextView littleWalletCpfFixedText;

  @NonNull
  public final TextView littleWalletExpirationDate;

  @NonNull
  public final TextView littleWalletExpirationDateFixedText;

  @NonNull
  public final TextView littleWalletFullName;

  @NonNull
  public final TextView littleWalletNivelText;

  @NonNull
  public final ImageView littleWalletUserLevelIcon;

  /**
   * A ConstraintLayout nested under the root, found by id like the others; it is not the root,
   * which stays private and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout shapeContainer;

  /**
   * Arguments follow the field order; being private, the constructor is reached only through bind,
   * after every lookup has succeeded.
   */
  private ItemLittleWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemLevelLikes, @NonNull View littleWalletCardTop, @NonNull TextView littleWalletCpf, @NonNull TextView littleWalletCpfFixedText, @NonNull TextView littleWalletExpirationDate, @NonNull TextView littleWalletExpirationDateFixedText, @NonNull TextView littleWalletFullName, @NonNull TextView littleWalletNivelText, @NonNull ImageView littleWalletUserLevelIcon, @NonNull ConstraintLayout shapeContainer) {
    this.rootView = rootView;
    this.itemLevelLikes = itemLevelLikes;
    this.littleWalletCardTop = littleWalletCardTop;
    this.littleWalletCpf = littleWalletCpf;
    this.littleWalletCpfFixedText = littleWalletCpfFixedText;
    this.littleWalletExpirationDate = littleWalletExpirationDate;
    this.littleWalletExpirationDateFixedText = littleWalletExpirationDateFixedText;
    this.littleWalletFullName = littleWalletFullName;
    this.littleWalletNivelText = littleWalletNivelText;
    this.littleWalletUserLevelIcon = littleWalletUserLevelIcon;
    this.shapeContainer = shapeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLittleWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLittleWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still taking layout params from parent;
    // attachToParent true adds it below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_little_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLittleWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id names the view that failed; with both
    // littleWalletCpf and littleWalletFullName absent, the error names littleWalletCpf because it
    // is sought first.
    missingId: {
      id = R.id.itemLevelLikes;
      // The generic return is cast to TextView on assignment, so a view of another type under this
      // id throws ClassCastException instead of taking the missing-view path.
      TextView itemLevelLikes = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelLikes == null) {
        break missingId;
      }
      id = R.id.littleWalletCardTop;
      View littleWalletCardTop = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletCardTop == null) {
        break missingId;
      }
      id = R.id.littleWalletCpf;
      TextView littleWalletCpf = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletCpf == null) {
        break missingId;
      }
      id = R.id.littleWalletCpfFixedText;
      TextView littleWalletCpfFixedText = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletCpfFixedText == null) {
        break missingId;
      }
      id = R.id.littleWalletExpirationDate;
      TextView littleWalletExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletExpirationDate == null) {
        break missingId;
      }
      id = R.id.littleWalletExpirationDateFixedText;
      TextView littleWalletExpirationDateFixedText = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletExpirationDateFixedText == null) {
        break missingId;
      }
      id = R.id.littleWalletFullName;
      TextView littleWalletFullName = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletFullName == null) {
        break missingId;
      }
      id = R.id.littleWalletNivelText;
      TextView littleWalletNivelText = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletNivelText == null) {
        break missingId;
      }
      id = R.id.littleWalletUserLevelIcon;
      ImageView littleWalletUserLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletUserLevelIcon == null) {
        break missingId;
      }
      id = R.id.shapeContainer;
      ConstraintLayout shapeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shapeContainer == null) {
        break missingId;
      }
      // The root cast needs a ConstraintLayout root; any other type throws ClassCastException
      // after all ten lookups.
      return new ItemLittleWalletBinding((ConstraintLayout) rootView, itemLevelLikes, littleWalletCardTop, littleWalletCpf, littleWalletCpfFixedText, littleWalletExpirationDate, littleWalletExpirationDateFixedText, littleWalletFullName, littleWalletNivelText, littleWalletUserLevelIcon, shapeContainer);
    }
    // Only reached via a break; getResourceName gives the id's full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
