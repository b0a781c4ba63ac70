/*
 * Shows a full-screen dialog that loads one image from a URL into a zoomable view with a loading
 * overlay. newInstance stores the URL in the arguments Bundle, and onCreate reads it back and sets
 * the full-screen style. onViewCreated starts a Glide load whose listener either hides the overlay
 * or, on failure, notifies the host and dismisses. The host must implement
 * OnTableDialogShownListener: onAttach enforces this and onDetach clears the reference, while the
 * return button simply dismisses.
 */
package com.cysario.appcea.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cysario.appcea.R;
import com.cysario.appcea.util.TouchImageView;

/**
 * Class Responsible for displaying the Image of the Table size.
 */
@Deprecated
public class TableSizeFragmentDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "TABLE_SIZE_DIALOG";

    // The fragment initialization parameter
    private static final String ARG_URL = "url_for_the_loaded_image";

    /**
     * Host callback, set in onAttach and cleared in onDetach, so it is null whenever the dialog is
     * not attached.
     */
    private OnTableDialogShownListener mListener;

    // The URL place Holder
    private String image_url;


    /**
     * The framework recreates fragments through this no-argument constructor, which is why the URL
     * travels in the arguments Bundle rather than as a constructor parameter.
     */
    public TableSizeFragmentDialog() {
        // Required empty public constructor
    }

    /**
     * Factory method.
     *
     * @param imageUrl The image Url to be loaded in the image view.
     * @return A new instance of a Fragment of TAG {@value #TAG}.
     */
    public static TableSizeFragmentDialog newInstance(String imageUrl) {
        TableSizeFragmentDialog fragment = new TableSizeFragmentDialog();

        // Kept in the arguments, the URL is restored when the fragment is destroyed and recreated,
        // for example after rotation.
        Bundle args = new Bundle();
        args.putString(ARG_URL, imageUrl);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Throwing here makes a host without the interface fail at attach time rather than later,
        // when an image fails to load.
        if (context instanceof OnTableDialogShownListener) mListener = (OnTableDialogShownListener) context;
        else throw new RuntimeException(context + " must implement OnTableDialogShownListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments image_url stays null.
        if (getArguments() != null) image_url = getArguments().getString(ARG_URL);

        // The full-screen theme with no title bar gives the image the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        return inflater.inflate(R.layout.fragment_tablesize_fragment_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TouchImageView tableSizeImage = view.findViewById(R.id.image_dialog_table);
        final ViewGroup loading = view.findViewById(R.id.loading);

        // Load the Image from the Url to the respective image views.
        Glide.with(view)
                .load(image_url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable final GlideException e,
                                                final Object model,
                                                final Target<Drawable> target,
                                                final boolean isFirstResource) {
                        // The null check covers a failure that arrives after onDetach cleared the
                        // listener. Dismissing keeps an empty dialog off the screen, and returning
                        // false leaves Glide's normal failure handling in place.
                        if (mListener != null) mListener.onImageNotLoaded();
                        dismiss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource,
                                                   final Object model,
                                                   final Target<Drawable> target,
                                                   final DataSource dataSource,
                                                   final boolean isFirstResource) {

                        // Resets the image scale type
                        if (image_url.contains("modafeminina_123.png")
                                || image_url.contains("menina_pmg")
                                || image_url.contains("menina_123")
                                || image_url.contains("menino_123")
                                || image_url.contains("menino_pmg")) {

                            // Only for URLs containing one of these names is the scale type
                            // switched to CENTER_INSIDE and the zoom reset to 1, so the whole
                            // image fits in the view. Other URLs keep the view's configured scale
                            // type.
                            tableSizeImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            tableSizeImage.setZoom(1.0f);
                        }

                        // The overlay is hidden only on success, since a failure dismisses the
                        // dialog instead. Returning false lets Glide set the drawable on
                        // tableSizeImage.
                        loading.setVisibility(View.GONE);
                        return false;
                    }


                })
                .into(tableSizeImage);

        /*
          Injects the Dismiss fragment button to a Listener.
         */
        view.findViewById(R.id.button_fragment_return).setOnClickListener(this);
    }

    /**
     * Dismisses the current fragment.
     *
     * @param view The view triggered.
     */
    @Override
    public void onClick(View view) {
        // Only the return button is registered with this listener, so any click closes the dialog.
        dismiss();
    }

    /**
     * Implemented by the host activity. onImageNotLoaded is called once per failed load, just
     * before the dialog dismisses itself.
     */
    public interface OnTableDialogShownListener {
        void onImageNotLoaded();
    }
}
