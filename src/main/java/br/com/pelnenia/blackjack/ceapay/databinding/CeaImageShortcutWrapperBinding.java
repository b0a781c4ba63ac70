/*
 * Binds the cea_image_shortcut_wrapper layout, whose root is itself a CEAImageShortcut. There are
 * no child lookups, so bind only checks for null and casts.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAImageShortcut;

public final class CeaImageShortcutWrapperBinding implements ViewBinding {
  @NonNull
  private final CEAImageShortcut rootView;

  /**
   * Refers to the root object too, exposed to callers under its own name.
   */
  @NonNull
  public final CEAImageShortcut shortcut;

  private CeaImageShortcutWrapperBinding(@NonNull CEAImageShortcut rootView, @NonNull CEAImageShortcut shortcut) {
    this.rootView = rootView;
    this.shortcut = shortcut;
  }

  @Override
  @NonNull
  public CEAImageShortcut getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaImageShortcutWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaImageShortcutWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cea_image_shortcut_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaImageShortcutWrapperBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Requires the inflated root to be a CEAImageShortcut; any other type throws a
    // ClassCastException.
    CEAImageShortcut shortcut = (CEAImageShortcut) rootView;
    return new CeaImageShortcutWrapperBinding((CEAImageShortcut) rootView, shortcut);
  }
}
