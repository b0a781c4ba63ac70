/*
 * Holds typed references to the two text views and the toolbar of the regulation_screen_activity
 * layout, whose root is a LinearLayout. The inflate overloads create the layout and pass its root
 * to bind, and bind also serves callers that already hold the inflated root. It finds the body
 * text, the title and the toolbar in that order. It throws a NullPointerException naming the first
 * id that is absent.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class RegulationScreenActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentTelaTextoRegulamento;

  @NonNull
  public final TextView fragmentTelaTituloRegulamento;

  /**
   * Typed as the androidx appcompat Toolbar, so the layout must use that class under the toolbar
   * id.
   */
  @NonNull
  public final Toolbar toolbar;

  private RegulationScreenActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentTelaTextoRegulamento,
      @NonNull TextView fragmentTelaTituloRegulamento, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentTelaTextoRegulamento = fragmentTelaTextoRegulamento;
    this.fragmentTelaTituloRegulamento = fragmentTelaTituloRegulamento;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulationScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root keeps no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulationScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root for bind. When attachToParent is true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.regulation_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulationScreenActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_tela_texto_regulamento;
      TextView fragmentTelaTextoRegulamento = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTelaTextoRegulamento == null) {
        break missingId;
      }

      id = R.id.fragment_tela_titulo_regulamento;
      TextView fragmentTelaTituloRegulamento = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTelaTituloRegulamento == null) {
        break missingId;
      }

      // The id is resolved only under this root, so the same toolbar id used in other layouts does
      // not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RegulationScreenActivityBinding((LinearLayout) rootView,
          fragmentTelaTextoRegulamento, fragmentTelaTituloRegulamento, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
