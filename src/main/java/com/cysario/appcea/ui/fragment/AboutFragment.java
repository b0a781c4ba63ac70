/*
 * Shows the about screen: its layout is inflated through the Fragment constructor and bound in
 * onViewCreated, which also wires a debounced back button and writes a fixed version string.
 * Lifecycle hooks report the screen to analytics on creation, mark it as the current screen again
 * on every resume and hide the host's action bar on start. The binding exists only between
 * onViewCreated and onDestroyView, so code that touches it must run inside that window.
 */
package com.cysario.appcea.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.pelnenia.appb2c.analytics.ScreenSelector;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.cysario.appcea.R;
import com.cysario.appcea.databinding.FragmentAboutBinding;
import com.cysario.appcea.util.DebouncingOnClickListenerKt;
import com.cysario.appcea.util.Selector;
import com.cysario.appcea.util.tracking.TrackingUtils;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AboutFragment extends Fragment {
    private FragmentAboutBinding binding;

    public AboutFragment() {
        super(R.layout.fragment_about);
    }

    /**
     * A null id hides the label instead of showing empty text.
     */
    private void showFidLabel(String fid) {
        if (fid != null) {
            this.binding.fid.setText(fid);
        } else {
            this.binding.fid.setVisibility(View.GONE);
        }
    }

    private void hideFidLabel() {
        this.binding.fid.setVisibility(View.GONE);
    }

    // Blocks while fetching the Firebase installation id, then updates the label on the UI thread.
    private void loadFidLabel() {
        try {
            final String fid = Tasks.await(FirebaseInstallations.getInstance().getId());
            requireActivity().runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    showFidLabel(fid);
                }
            });
        } catch (ExecutionException | InterruptedException e) {
            e.getMessage();
            requireActivity().runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    hideFidLabel();
                }
            });
        }
    }

    private void setGoToPrevious() {
        // getActivity returns null once the fragment is detached, so a click that arrives then
        // would throw NullPointerException.
        getActivity().onBackPressed();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Selector.update returns the screen name that is then logged as a screen view; onResume
        // repeats the update without logging, so the view is counted once per creation while the
        // selector is set again on every resume.
        String screenName = Selector.INSTANCE.update(ScreenSelector.ABOUT_APP);
        TrackingUtils.Companion companion = TrackingUtils.Companion;
        FragmentActivity activity = getActivity();
        // The tracker is built from the activity and its FirebaseAnalytics instance; getActivity
        // is non-null here because onCreate runs after attach.
        companion.newInstance(activity, FirebaseAnalytics.getInstance(activity)).screenView(screenName, null, null, true, null);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Dropping the binding once the view is gone stops the fragment from holding the destroyed
        // views; any later use of binding would throw NullPointerException.
        this.binding = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Selector.INSTANCE.update(ScreenSelector.ABOUT_APP);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // The host must be an AppCompatActivity with a support action bar: the cast throws
        // ClassCastException for any other host, and requireNonNull throws NullPointerException
        // when the bar is absent.
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.hide();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding = FragmentAboutBinding.bind(view);
        // The back arrow goes through setDebounceClick with 0L as its interval argument and calls
        // setGoToPrevious, which hands off to the activity's back handling.
        DebouncingOnClickListenerKt.setDebounceClick(this.binding.ibBack, 0L, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(View v) {
                setGoToPrevious();
                return Unit.INSTANCE;
            }
        });
        // The version text is a literal, not read from the installed package.
        this.binding.version.setText("4.43.1");
    }
}
