/*
 * Wraps the cea_shortcut_wrapper layout, whose root view is itself a CEAShortcut, so getRoot and
 * shortcut return the same object. inflate builds the tree and passes it to bind, which only
 * null-checks and casts the root and does no child lookups.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAShortcut;

public final class CeaShortcutWrapperBinding implements ViewBinding {
  @NonNull
  private final CEAShortcut rootView;

  @NonNull
  public final CEAShortcut shortcut;

  private CeaShortcutWrapperBinding(@NonNull CEAShortcut rootView, @NonNull CEAShortcut shortcut) {
    this.rootView = rootView;
    this.shortcut = shortcut;
  }

  @Override
  @NonNull
  public CEAShortcut getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaShortcutWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaShortcutWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params. addView
    // then attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cea_shortcut_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaShortcutWrapperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CEAShortcut throws ClassCastException here.
    CEAShortcut shortcut = (CEAShortcut) rootView;

    return new CeaShortcutWrapperBinding((CEAShortcut) rootView, shortcut);
  }
}
