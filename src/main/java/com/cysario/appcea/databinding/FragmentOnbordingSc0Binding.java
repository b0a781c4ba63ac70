/*
 * Wraps the fragment_onbording_sc_0 layout, whose root is a LinearLayout, and holds seven required
 * child views: two ImageViews, a ProgressBar, two nested LinearLayouts and two TextViews. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent, and pass it to
 * bind, which is the only caller of the private constructor. Lookups run in field order, and the
 * first absent id stops binding with an exception that names it.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentOnbordingSc0Binding implements ViewBinding {

    /**
     * Returned by getRoot as a LinearLayout, which is the type bind casts the root to.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageView cALogo;

    @NonNull public final ImageView onboardingGreenBg;

    /**
     * Only the reference is held here. Its progress and visibility are left to the layout XML or
     * the code using the binding.
     */
    @NonNull public final ProgressBar onboardingProgressBar;

    /**
     * onboardingSc0Bottom and onboardingSc0Top are found by their own ids wherever they sit under
     * the root, not by their position among the root's children.
     */
    @NonNull public final LinearLayout onboardingSc0Bottom;

    @NonNull public final TextView onboardingSc0Text;

    @NonNull public final TextView onboardingSc0Title;

    @NonNull public final LinearLayout onboardingSc0Top;

    /**
     * Called only from bind after all seven lookups succeed. It just stores the references.
     */
    private FragmentOnbordingSc0Binding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView cALogo,
            @NonNull ImageView onboardingGreenBg,
            @NonNull ProgressBar onboardingProgressBar,
            @NonNull LinearLayout onboardingSc0Bottom,
            @NonNull TextView onboardingSc0Text,
            @NonNull TextView onboardingSc0Title,
            @NonNull LinearLayout onboardingSc0Top) {
        this.rootView = rootView;
        this.cALogo = cALogo;
        this.onboardingGreenBg = onboardingGreenBg;
        this.onboardingProgressBar = onboardingProgressBar;
        this.onboardingSc0Bottom = onboardingSc0Bottom;
        this.onboardingSc0Text = onboardingSc0Text;
        this.onboardingSc0Title = onboardingSc0Title;
        this.onboardingSc0Top = onboardingSc0Top;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnbordingSc0Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnbordingSc0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. Any parent given here only provides the root's layout
        // params.
        View root = inflater.inflate(R.layout.fragment_onbording_sc_0, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnbordingSc0Binding bind(@NonNull View rootView) {
        // Set before each lookup; for example, if only onboarding_progress_bar is missing, id
        // holds that id when the block exits and the later four views are never looked up.
        int id;
        // A failed lookup breaks out of this block to the throw below. Full success returns from
        // inside it.
        missingId: {
            id = R.id.c_a_logo;
            ImageView cALogo = ViewBindings.findChildViewById(rootView, id);
            if (cALogo == null) {
                break missingId;
            }

            id = R.id.onboarding_green_bg;
            ImageView onboardingGreenBg = ViewBindings.findChildViewById(rootView, id);
            if (onboardingGreenBg == null) {
                break missingId;
            }

            id = R.id.onboarding_progress_bar;
            ProgressBar onboardingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (onboardingProgressBar == null) {
                break missingId;
            }

            id = R.id.onboarding_sc_0_bottom;
            LinearLayout onboardingSc0Bottom = ViewBindings.findChildViewById(rootView, id);
            if (onboardingSc0Bottom == null) {
                break missingId;
            }

            id = R.id.onboarding_sc_0_text;
            TextView onboardingSc0Text = ViewBindings.findChildViewById(rootView, id);
            if (onboardingSc0Text == null) {
                break missingId;
            }

            id = R.id.onboarding_sc_0_title;
            TextView onboardingSc0Title = ViewBindings.findChildViewById(rootView, id);
            if (onboardingSc0Title == null) {
                break missingId;
            }

            id = R.id.onboarding_sc_0_top;
            LinearLayout onboardingSc0Top = ViewBindings.findChildViewById(rootView, id);
            if (onboardingSc0Top == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // all lookups pass.
            return new FragmentOnbordingSc0Binding((LinearLayout) rootView, cALogo, onboardingGreenBg,
                    onboardingProgressBar, onboardingSc0Bottom, onboardingSc0Text, onboardingSc0Title,
                    onboardingSc0Top);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null ensures a caller never receives a binding with an
        // unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
