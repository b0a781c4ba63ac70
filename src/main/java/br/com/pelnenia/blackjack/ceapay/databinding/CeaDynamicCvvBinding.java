/*
 * Binds the cea_dynamic_cvv layout to fourteen typed children: a CEAButton, a CEAErrorState, a
 * CEAGenericLoading, two ConstraintLayout Group helpers, two images, four text views and three
 * separator views. inflate creates the tree and passes it to bind. bind fetches every child by id
 * in field order and throws on the first absent one, so a returned binding has all fourteen
 * references set. Callers switch between states by acting on these shared references, such as the
 * groups, the error view and the loader, through one binding instance.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAErrorState;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;

public final class CeaDynamicCvvBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btGenerateCode;

  @NonNull
  public final CEAErrorState esError;

  @NonNull
  public final CEAGenericLoading glLoader;

  /**
   * Group is a ConstraintLayout helper whose visibility setting is applied to the views it
   * references. grContentGroup and grExpireTimeGroup therefore show or hide several views at once,
   * and those views must not have their visibility set separately in conflicting ways.
   */
  @NonNull
  public final Group grContentGroup;

  @NonNull
  public final Group grExpireTimeGroup;

  @NonNull
  public final ImageView ivCvvExplanation;

  /**
   * Typed as AppCompatImageView, unlike ivCvvExplanation, which is a plain ImageView; the layout's
   * element type must allow that type.
   */
  @NonNull
  public final AppCompatImageView ivLocker;

  @NonNull
  public final TextView tvCvv;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvExpireTimeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three separators are bound as plain View, so only View members such as visibility are
   * reachable without a cast.
   */
  @NonNull
  public final View vBottomSeparator;

  @NonNull
  public final View vCvvSeparator;

  @NonNull
  public final View vTopSeparator;

  private CeaDynamicCvvBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btGenerateCode, @NonNull CEAErrorState esError,
      @NonNull CEAGenericLoading glLoader, @NonNull Group grContentGroup,
      @NonNull Group grExpireTimeGroup, @NonNull ImageView ivCvvExplanation,
      @NonNull AppCompatImageView ivLocker, @NonNull TextView tvCvv,
      @NonNull TextView tvExpireTime, @NonNull TextView tvExpireTimeTitle,
      @NonNull TextView tvTitle, @NonNull View vBottomSeparator, @NonNull View vCvvSeparator,
      @NonNull View vTopSeparator) {
    this.rootView = rootView;
    this.btGenerateCode = btGenerateCode;
    this.esError = esError;
    this.glLoader = glLoader;
    this.grContentGroup = grContentGroup;
    this.grExpireTimeGroup = grExpireTimeGroup;
    this.ivCvvExplanation = ivCvvExplanation;
    this.ivLocker = ivLocker;
    this.tvCvv = tvCvv;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTimeTitle = tvExpireTimeTitle;
    this.tvTitle = tvTitle;
    this.vBottomSeparator = vBottomSeparator;
    this.vCvvSeparator = vCvvSeparator;
    this.vTopSeparator = vTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaDynamicCvvBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's declared layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaDynamicCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the new tree detached while the parent, when given, shapes its layout params.
    // Attachment happens only in the next step, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.cea_dynamic_cvv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaDynamicCvvBinding bind(@NonNull View rootView) {
    // id is updated before each of the fourteen lookups and read only after a break, so it names
    // the first missing child. For example, if esError is absent, btGenerateCode has been found,
    // the remaining twelve lookups are skipped and the message names esError.
    int id;
    missingId: {
      id = R.id.btGenerateCode;
      CEAButton btGenerateCode = rootView.findViewById(id);
      if (btGenerateCode == null) {
        break missingId;
      }

      id = R.id.esError;
      CEAErrorState esError = rootView.findViewById(id);
      if (esError == null) {
        break missingId;
      }

      id = R.id.glLoader;
      CEAGenericLoading glLoader = rootView.findViewById(id);
      if (glLoader == null) {
        break missingId;
      }

      id = R.id.grContentGroup;
      Group grContentGroup = rootView.findViewById(id);
      if (grContentGroup == null) {
        break missingId;
      }

      id = R.id.grExpireTimeGroup;
      Group grExpireTimeGroup = rootView.findViewById(id);
      if (grExpireTimeGroup == null) {
        break missingId;
      }

      id = R.id.ivCvvExplanation;
      ImageView ivCvvExplanation = rootView.findViewById(id);
      if (ivCvvExplanation == null) {
        break missingId;
      }

      id = R.id.ivLocker;
      AppCompatImageView ivLocker = rootView.findViewById(id);
      if (ivLocker == null) {
        break missingId;
      }

      id = R.id.tvCvv;
      TextView tvCvv = rootView.findViewById(id);
      if (tvCvv == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = rootView.findViewById(id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvExpireTimeTitle;
      TextView tvExpireTimeTitle = rootView.findViewById(id);
      if (tvExpireTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottomSeparator;
      View vBottomSeparator = rootView.findViewById(id);
      if (vBottomSeparator == null) {
        break missingId;
      }

      id = R.id.vCvvSeparator;
      View vCvvSeparator = rootView.findViewById(id);
      if (vCvvSeparator == null) {
        break missingId;
      }

      id = R.id.vTopSeparator;
      View vTopSeparator = rootView.findViewById(id);
      if (vTopSeparator == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked last; a root of another type throws
      // ClassCastException even when every child exists.
      return new CeaDynamicCvvBinding((ConstraintLayout) rootView, btGenerateCode, esError,
          glLoader, grContentGroup, grExpireTimeGroup, ivCvvExplanation, ivLocker, tvCvv,
          tvExpireTime, tvExpireTimeTitle, tvTitle, vBottomSeparator, vCvvSeparator, vTopSeparator);
    }
    // getResourceName turns the failing integer id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
