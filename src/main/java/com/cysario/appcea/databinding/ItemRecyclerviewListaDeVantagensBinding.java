/*
 * Binds item_recyclerview_lista_de_vantagens, a ConstraintLayout root with one image view and one
 * text view. Both inflate overloads inflate the layout without attaching it, attach it themselves
 * only on request, and pass it to bind. bind finds the two children by id and either returns the
 * holder or throws a NullPointerException naming the missing id.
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

public final class ItemRecyclerviewListaDeVantagensBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required: bind never builds a holder with this field or itemTextNivelVantagens null.
   */
  @NonNull
  public final ImageView itemCheckAssetCeaevc;

  @NonNull
  public final TextView itemTextNivelVantagens;

  private ItemRecyclerviewListaDeVantagensBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCheckAssetCeaevc, @NonNull TextView itemTextNivelVantagens) {
    this.rootView = rootView;
    this.itemCheckAssetCeaevc = itemCheckAssetCeaevc;
    this.itemTextNivelVantagens = itemTextNivelVantagens;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewListaDeVantagensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewListaDeVantagensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attachment separate;
    // passing true would make inflate return the parent instead of the item root, and bind would
    // then get the wrong view.
    View root = inflater.inflate(R.layout.item_recyclerview_lista_de_vantagens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewListaDeVantagensBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If item_check_asset_ceaevc is missing, the check of item_text_nivel_vantagens is skipped
      // and the message names the first id.
      id = R.id.item_check_asset_ceaevc;
      ImageView itemCheckAssetCeaevc = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckAssetCeaevc == null) {
        break missingId;
      }

      id = R.id.item_text_nivel_vantagens;
      TextView itemTextNivelVantagens = ViewBindings.findChildViewById(rootView, id);
      if (itemTextNivelVantagens == null) {
        break missingId;
      }

      return new ItemRecyclerviewListaDeVantagensBinding((ConstraintLayout) rootView,
          itemCheckAssetCeaevc, itemTextNivelVantagens);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
