/*
 * Binds the postings container layout to typed view references. inflate builds the view tree from
 * R.layout.cea_postings_container and hands its root to bind. bind looks up each required child by
 * id and either returns a binding holding all of them or throws, naming the first one not found.
 * Callers then reach the group, list, heading text and error-state view through the public final
 * fields, and the whole tree through getRoot.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAErrorState;

public final class CeaPostingsContainerBinding implements ViewBinding {
  /**
   * Holds the root that bind casts to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As a ConstraintLayout Group, setting this view's visibility applies it to every view the group
   * references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView postingsContainerRecyclerView;

  @NonNull
  public final TextView tvLastPostings;

  @NonNull
  public final CEAErrorState vError;

  private CeaPostingsContainerBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
      @NonNull RecyclerView postingsContainerRecyclerView, @NonNull TextView tvLastPostings,
      @NonNull CEAErrorState vError) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.postingsContainerRecyclerView = postingsContainerRecyclerView;
    this.tvLastPostings = tvLastPostings;
    this.vError = vError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaPostingsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaPostingsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while leaving attachment to the next step. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.cea_postings_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaPostingsContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.contentGroup;
      // findViewById searches rootView and its descendants. Lookups run in field order and stop at
      // the first null, so only that id is reported.
      Group contentGroup = (Group) rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.postingsContainerRecyclerView;
      RecyclerView postingsContainerRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (postingsContainerRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvLastPostings;
      TextView tvLastPostings = (TextView) rootView.findViewById(id);
      if (tvLastPostings == null) {
        break missingId;
      }

      id = R.id.vError;
      CEAErrorState vError = (CEAErrorState) rootView.findViewById(id);
      if (vError == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, which none of
      // the null checks above catch.
      return new CeaPostingsContainerBinding((ConstraintLayout) rootView, contentGroup,
          postingsContainerRecyclerView, tvLastPostings, vError);
    }
    // For example, if tvLastPostings is absent, id still holds R.id.tvLastPostings at the break,
    // and getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
