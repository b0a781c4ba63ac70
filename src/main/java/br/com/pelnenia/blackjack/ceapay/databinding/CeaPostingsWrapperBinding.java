/*
 * Binds the postings wrapper layout, whose root holds one CEAPostings view, to typed fields.
 * inflate builds R.layout.cea_postings_wrapper, and bind resolves that child or throws naming its
 * id. As in the item binding, clContainer is the root view itself.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPostings;

public final class CeaPostingsWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CEAPostings postings;

  private CeaPostingsWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CEAPostings postings) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.postings = postings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaPostingsWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaPostingsWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cea_postings_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaPostingsWrapperBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // After this cast, clContainer and rootView are the same object, so getRoot and clContainer
      // are interchangeable.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.postings;
      // The cast assumes the view under this id is a CEAPostings. A different view class under the
      // same id throws ClassCastException rather than taking the missing-view path.
      CEAPostings postings = (CEAPostings) rootView.findViewById(id);
      if (postings == null) {
        break missingId;
      }

      return new CeaPostingsWrapperBinding((ConstraintLayout) rootView, clContainer, postings);
    }
    // Only one lookup can fail, so id here is always R.id.postings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
