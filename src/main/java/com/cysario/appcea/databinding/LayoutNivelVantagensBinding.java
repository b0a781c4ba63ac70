/*
 * Binds the advantages layout, whose RelativeLayout root holds a RecyclerView, an ImageView and
 * three TextViews. bind finds each child by id in a fixed order, stops at the first absent one and
 * reports it by resource name. The root itself is not looked up: it is cast and stored twice, as
 * rootView and as the public mainLayout field. Either inflate overload inflates the layout and
 * ends in bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutNivelVantagensBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView advantagesList;

    @NonNull
    public final ImageView benefitsLevelIcon;

    @NonNull
    public final TextView levelFixedText;

    /**
     * The same object as rootView, exposed as a public field alongside getRoot.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView quantityLikes;

    @NonNull
    public final TextView tvvantagens;

    private LayoutNivelVantagensBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView advantagesList, @NonNull ImageView benefitsLevelIcon,
            @NonNull TextView levelFixedText, @NonNull RelativeLayout mainLayout,
            @NonNull TextView quantityLikes, @NonNull TextView tvvantagens) {
        this.rootView = rootView;
        this.advantagesList = advantagesList;
        this.benefitsLevelIcon = benefitsLevelIcon;
        this.levelFixedText = levelFixedText;
        this.mainLayout = mainLayout;
        this.quantityLikes = quantityLikes;
        this.tvvantagens = tvvantagens;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNivelVantagensBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNivelVantagensBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens after inflation through
        // addView, so attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_nivel_vantagens, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNivelVantagensBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id first, so when a break leaves this block, the id of the first absent
        // view is the one reported below.
        missingId: {
            id = R.id.advantagesList;
            RecyclerView advantagesList = ViewBindings.findChildViewById(rootView, id);
            if (advantagesList == null) {
                break missingId;
            }

            id = R.id.benefits_level_icon;
            ImageView benefitsLevelIcon = ViewBindings.findChildViewById(rootView, id);
            if (benefitsLevelIcon == null) {
                break missingId;
            }

            id = R.id.levelFixedText;
            TextView levelFixedText = ViewBindings.findChildViewById(rootView, id);
            if (levelFixedText == null) {
                break missingId;
            }

            // No lookup and no id assignment: mainLayout is the root itself, so this step cannot
            // cause the absent-view error, though the cast throws ClassCastException if the root
            // is not a RelativeLayout.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.quantityLikes;
            TextView quantityLikes = ViewBindings.findChildViewById(rootView, id);
            if (quantityLikes == null) {
                break missingId;
            }

            id = R.id.tvvantagens;
            TextView tvvantagens = ViewBindings.findChildViewById(rootView, id);
            if (tvvantagens == null) {
                break missingId;
            }

            return new LayoutNivelVantagensBinding((RelativeLayout) rootView, advantagesList,
                    benefitsLevelIcon, levelFixedText, mainLayout, quantityLikes, tvvantagens);
        }
        // For example, if advantagesList and benefits_level_icon are found but levelFixedText is
        // not, id equals R.id.levelFixedText and the message ends with id/levelFixedText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
