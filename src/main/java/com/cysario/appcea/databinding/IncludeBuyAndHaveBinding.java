/*
 * Binds a LinearLayout that holds three includes of the same item layout, each exposed as its own
 * IncludeBuyAndHaveItemBinding. inflate builds the tree from R.layout.include_buy_and_have and
 * passes it to bind. bind finds each include by its id, wraps it with
 * IncludeBuyAndHaveItemBinding.bind, and throws, naming the first id that is absent.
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

public final class IncludeBuyAndHaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three fields share one type, but each is built from the view found under its own id:
   * layoutCuradoria, layoutNewsShirt or layoutOutlet.
   */
  @NonNull
  public final IncludeBuyAndHaveItemBinding layoutCuradoria;

  @NonNull
  public final IncludeBuyAndHaveItemBinding layoutNewsShirt;

  @NonNull
  public final IncludeBuyAndHaveItemBinding layoutOutlet;

  /**
   * Private, so a binding exists only after all three includes have been found and wrapped.
   */
  private IncludeBuyAndHaveBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBuyAndHaveItemBinding layoutCuradoria,
      @NonNull IncludeBuyAndHaveItemBinding layoutNewsShirt,
      @NonNull IncludeBuyAndHaveItemBinding layoutOutlet) {
    this.rootView = rootView;
    this.layoutCuradoria = layoutCuradoria;
    this.layoutNewsShirt = layoutNewsShirt;
    this.layoutOutlet = layoutOutlet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBuyAndHaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBuyAndHaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root. Passing parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.include_buy_and_have, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBuyAndHaveBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layoutCuradoria;
      // Found as a plain View and only bound after the null check, so a missing include is
      // reported by this outer id.
      View layoutCuradoria = ViewBindings.findChildViewById(rootView, id);
      if (layoutCuradoria == null) {
        break missingId;
      }
      // Each include is wrapped right after its own lookup, so earlier includes are already bound
      // when a later one is found missing and bind throws.
      IncludeBuyAndHaveItemBinding binding_layoutCuradoria = IncludeBuyAndHaveItemBinding.bind(layoutCuradoria);

      id = R.id.layoutNewsShirt;
      View layoutNewsShirt = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsShirt == null) {
        break missingId;
      }
      IncludeBuyAndHaveItemBinding binding_layoutNewsShirt = IncludeBuyAndHaveItemBinding.bind(layoutNewsShirt);

      id = R.id.layoutOutlet;
      View layoutOutlet = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutlet == null) {
        break missingId;
      }
      IncludeBuyAndHaveItemBinding binding_layoutOutlet = IncludeBuyAndHaveItemBinding.bind(layoutOutlet);

      // The root cast comes last. If the root is not a LinearLayout, this throws
      // ClassCastException after all three includes have been bound.
      return new IncludeBuyAndHaveBinding((LinearLayout) rootView, binding_layoutCuradoria,
          binding_layoutNewsShirt, binding_layoutOutlet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if layoutOutlet is absent, layoutCuradoria and layoutNewsShirt are already wrapped,
    // id holds R.id.layoutOutlet, and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
