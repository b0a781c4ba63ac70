/*
 * Holds typed references to each view of the fragment_camera layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by id and hands all of them, with the root, to
 * the private constructor. Every field is final and set once, and getRoot returns the same
 * ConstraintLayout the lookups searched. If any child is absent, binding stops with an exception
 * that names the first missing id.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;

import com.otaliastudios.cameraview.CameraView;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btAcceptPhoto;

  @NonNull
  public final AppCompatImageButton btRejectPhoto;

  @NonNull
  public final AppCompatImageButton btTakePhoto;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final View fakeToolbarBackground;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so this field and
   * groupTakePhoto let callers switch a whole set of controls with one call.
   */
  @NonNull
  public final Group groupPreview;

  @NonNull
  public final Group groupTakePhoto;

  @NonNull
  public final View guideControls;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCeaLogo;

  @NonNull
  public final AppCompatImageView ivFlash;

  @NonNull
  public final AppCompatImageView ivMask;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivRotate;

  @NonNull
  public final CEAGenericLoading loading;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvPay;

  /**
   * Private, so instances come only from bind, which checks that each argument is non-null before
   * any is stored.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btAcceptPhoto, @NonNull AppCompatImageButton btRejectPhoto,
      @NonNull AppCompatImageButton btTakePhoto, @NonNull CameraView camera,
      @NonNull View fakeToolbarBackground, @NonNull Group groupPreview,
      @NonNull Group groupTakePhoto, @NonNull View guideControls, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCeaLogo, @NonNull AppCompatImageView ivFlash,
      @NonNull AppCompatImageView ivMask, @NonNull AppCompatImageView ivPreview,
      @NonNull AppCompatImageView ivRotate, @NonNull CEAGenericLoading loading,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.btAcceptPhoto = btAcceptPhoto;
    this.btRejectPhoto = btRejectPhoto;
    this.btTakePhoto = btTakePhoto;
    this.camera = camera;
    this.fakeToolbarBackground = fakeToolbarBackground;
    this.groupPreview = groupPreview;
    this.groupTakePhoto = groupTakePhoto;
    this.guideControls = guideControls;
    this.ivBack = ivBack;
    this.ivCeaLogo = ivCeaLogo;
    this.ivFlash = ivFlash;
    this.ivMask = ivMask;
    this.ivPreview = ivPreview;
    this.ivRotate = ivRotate;
    this.loading = loading;
    this.tvDisclaimer = tvDisclaimer;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the inflated root rather than parent, and a non-null
    // parent still supplies the root's layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if camera is absent, the
    // three buttons are found, id is left as R.id.camera, and control skips the return and reaches
    // the throw.
    missingId: {
      id = R.id.btAcceptPhoto;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // here.
      AppCompatImageButton btAcceptPhoto = rootView.findViewById(id);
      if (btAcceptPhoto == null) {
        break missingId;
      }

      id = R.id.btRejectPhoto;
      AppCompatImageButton btRejectPhoto = rootView.findViewById(id);
      if (btRejectPhoto == null) {
        break missingId;
      }

      id = R.id.btTakePhoto;
      AppCompatImageButton btTakePhoto = rootView.findViewById(id);
      if (btTakePhoto == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.fakeToolbarBackground;
      View fakeToolbarBackground = rootView.findViewById(id);
      if (fakeToolbarBackground == null) {
        break missingId;
      }

      id = R.id.group_preview;
      Group groupPreview = rootView.findViewById(id);
      if (groupPreview == null) {
        break missingId;
      }

      id = R.id.group_take_photo;
      Group groupTakePhoto = rootView.findViewById(id);
      if (groupTakePhoto == null) {
        break missingId;
      }

      id = R.id.guide_controls;
      View guideControls = rootView.findViewById(id);
      if (guideControls == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cea_logo;
      AppCompatImageView ivCeaLogo = rootView.findViewById(id);
      if (ivCeaLogo == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      AppCompatImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivMask;
      AppCompatImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivRotate;
      AppCompatImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.loading;
      CEAGenericLoading loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast also requires the root itself to
      // be a ConstraintLayout.
      return new FragmentCameraBinding((ConstraintLayout) rootView, btAcceptPhoto, btRejectPhoto,
          btTakePhoto, camera, fakeToolbarBackground, groupPreview, groupTakePhoto, guideControls,
          ivBack, ivCeaLogo, ivFlash, ivMask, ivPreview, ivRotate, loading, tvDisclaimer, tvPay);
    }
    // getResourceName expands the numeric id into its package:type/entry name, so the message
    // shows which layout view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
