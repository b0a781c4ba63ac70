/*
 * Wraps the size-measure layout: a LinearLayoutCompat root with a how-to image, a
 * MeasureTableLayout from the measure-guide feature and a text naming the measure type. Either
 * inflate overload passes the new view to bind, which finds the three children in order. The first
 * one missing aborts with a NullPointerException naming its id, so a returned binding carries all
 * three views.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.feature.measureGuide.ui.customview.MeasureTableLayout;

@SuppressWarnings("unused")
public final class FragmentMeasureSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivHowToMeasure;

  /**
   * Typed as the app's MeasureTableLayout, so its own methods are reachable without a cast.
   */
  @NonNull
  public final MeasureTableLayout tableMeasure;

  @NonNull
  public final TextView tvMeasureType;

  private FragmentMeasureSizeBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final ImageView ivHowToMeasure,
      @NonNull final MeasureTableLayout tableMeasure, @NonNull final TextView tvMeasureType) {
    this.rootView = rootView;
    this.ivHowToMeasure = ivHowToMeasure;
    this.tableMeasure = tableMeasure;
    this.tvMeasureType = tvMeasureType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureSizeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasureSizeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater does not attach; addView below does, and only for a non-null parent with
    // attachToParent true.
    View root = inflater.inflate(R.layout.fragment_measure_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureSizeBinding bind(@NonNull final View rootView) {
    // Left holding the id of the failing lookup when the block is exited by break.
    int id;
    missingId: {
      id = R.id.ivHowToMeasure;
      ImageView ivHowToMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToMeasure == null) {
        break missingId;
      }

      id = R.id.tableMeasure;
      // The lookup is generic, so the declared type decides the cast; a view of another class
      // under tableMeasure throws ClassCastException here rather than reaching the missing-id
      // path.
      MeasureTableLayout tableMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tableMeasure == null) {
        break missingId;
      }

      id = R.id.tvMeasureType;
      TextView tvMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureType == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentMeasureSizeBinding((LinearLayoutCompat) rootView, ivHowToMeasure,
          tableMeasure, tvMeasureType);
    }
    // For example, if tvMeasureType alone is absent, the first two lookups pass and the message
    // names tvMeasureType's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
