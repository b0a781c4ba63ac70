/*
 * Holds typed references to the views of the custom_count_carousel layout: the banner header, the
 * hour, minute and second counter texts, their separators, and the offer title and subtitle.
 * Callers get an instance from inflate, which builds the layout and hands its root to bind, or by
 * calling bind directly on a root that is already inflated. bind looks up each required child by
 * id and throws as soon as one is absent, so a returned binding never holds a null view. All
 * fields are final and are set once in the private constructor.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.platform.components.banners.header.BannerHeader;

public final class CustomCountCarouselBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final BannerHeader bhCounter;

    @NonNull
    public final LinearLayoutCompat llCounterContainer;

    @NonNull
    public final LinearLayoutCompat llCustomCount;

    @NonNull
    public final AppCompatTextView tvHourCounter;

    @NonNull
    public final AppCompatTextView tvHourSeparator;

    @NonNull
    public final AppCompatTextView tvMinuteCounter;

    @NonNull
    public final AppCompatTextView tvMinuteSeparator;

    @NonNull
    public final AppCompatTextView tvOfferSubtitle;

    @NonNull
    public final AppCompatTextView tvOfferTitle;

    @NonNull
    public final AppCompatTextView tvSecondCounter;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * presence.
     */
    private CustomCountCarouselBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull BannerHeader bhCounter, @NonNull LinearLayoutCompat llCounterContainer,
            @NonNull LinearLayoutCompat llCustomCount, @NonNull AppCompatTextView tvHourCounter,
            @NonNull AppCompatTextView tvHourSeparator,
            @NonNull AppCompatTextView tvMinuteCounter,
            @NonNull AppCompatTextView tvMinuteSeparator,
            @NonNull AppCompatTextView tvOfferSubtitle, @NonNull AppCompatTextView tvOfferTitle,
            @NonNull AppCompatTextView tvSecondCounter) {
        this.rootView = rootView;
        this.bhCounter = bhCounter;
        this.llCounterContainer = llCounterContainer;
        this.llCustomCount = llCustomCount;
        this.tvHourCounter = tvHourCounter;
        this.tvHourSeparator = tvHourSeparator;
        this.tvMinuteCounter = tvMinuteCounter;
        this.tvMinuteSeparator = tvMinuteSeparator;
        this.tvOfferSubtitle = tvOfferSubtitle;
        this.tvOfferTitle = tvOfferTitle;
        this.tvSecondCounter = tvSecondCounter;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomCountCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own XML layout parameters are not applied, and the view
        // comes back unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomCountCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asks to attach, so the parent
        // only supplies layout parameters. Inflating with true would return the parent rather than
        // the new root, and bind could not use that.
        View root = inflater.inflate(R.layout.custom_count_carousel, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomCountCarouselBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order and the first null wins: if tvHourCounter and
            // tvOfferTitle were both absent, id would still hold R.id.tvHourCounter at the break,
            // and the exception would name only that one.
            id = R.id.bhCounter;
            // findChildViewById searches beneath rootView and skips rootView itself.
            BannerHeader bhCounter = ViewBindings.findChildViewById(rootView, id);
            if (bhCounter == null) {
                break missingId;
            }

            // The root itself serves as llCounterContainer, so it needs no lookup or null check.
            // If the root is not a LinearLayoutCompat, this cast throws ClassCastException, and it
            // runs only after bhCounter has been found.
            LinearLayoutCompat llCounterContainer = (LinearLayoutCompat) rootView;

            id = R.id.llCustomCount;
            LinearLayoutCompat llCustomCount = ViewBindings.findChildViewById(rootView, id);
            if (llCustomCount == null) {
                break missingId;
            }

            id = R.id.tvHourCounter;
            AppCompatTextView tvHourCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvHourCounter == null) {
                break missingId;
            }

            id = R.id.tvHourSeparator;
            AppCompatTextView tvHourSeparator = ViewBindings.findChildViewById(rootView, id);
            if (tvHourSeparator == null) {
                break missingId;
            }

            id = R.id.tvMinuteCounter;
            AppCompatTextView tvMinuteCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteCounter == null) {
                break missingId;
            }

            id = R.id.tvMinuteSeparator;
            AppCompatTextView tvMinuteSeparator = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteSeparator == null) {
                break missingId;
            }

            id = R.id.tvOfferSubtitle;
            AppCompatTextView tvOfferSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferSubtitle == null) {
                break missingId;
            }

            id = R.id.tvOfferTitle;
            AppCompatTextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferTitle == null) {
                break missingId;
            }

            id = R.id.tvSecondCounter;
            AppCompatTextView tvSecondCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondCounter == null) {
                break missingId;
            }

            return new CustomCountCarouselBinding((LinearLayoutCompat) rootView, bhCounter,
                    llCounterContainer, llCustomCount, tvHourCounter, tvHourSeparator,
                    tvMinuteCounter, tvMinuteSeparator, tvOfferSubtitle, tvOfferTitle,
                    tvSecondCounter);
        }
        // This is reached only through a break, so id holds the id of the lookup that failed;
        // getResourceName expands it to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
