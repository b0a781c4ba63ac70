/*
 * Shows and hides a shared progress overlay on an activity's decor view. show reuses a view tagged
 * "progress" when one is already attached, or else inflates the spinner layout into the decor
 * view, then makes its root visible. dismiss hides that root, and isLoading reports the last state
 * set by show or dismiss.
 */
package com.cysario.appcea.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.cysario.appcea.R;

/**
 * Progress Dialog that mimics the use of androids ProgressDialog using our inhouse spinner
 * Accepts activity References in order to properly link it to them
 */

public class ProgressDialogFragment {

    /**
     * Root of the spinner layout; it stays null until show succeeds, so calling dismiss before
     * show does nothing.
     */
    private View vRoot;

    private View viewProgress;

    private boolean isVisible = false;

    public static ProgressDialogFragment newInstance() {
        ProgressDialogFragment dialogFragment = new ProgressDialogFragment();

        return dialogFragment;
    }

    public void dismiss(){
        if(vRoot != null){
            vRoot.setVisibility(View.INVISIBLE);
            isVisible = false;
        }
    }

    public boolean isLoading() {
        return isVisible;
    }

    public ProgressDialogFragment show(AppCompatActivity activity) {
        try {
            if (!activity.isFinishing()){
                if(activity.getWindow().getDecorView().findViewWithTag("progress") != null){
                    viewProgress = activity.getWindow().getDecorView().findViewWithTag("progress");
                }
                else {
                    // inflate with a non-null root attaches the layout and returns the root, so
                    // viewProgress here is the decor view itself.
                    this.viewProgress = (activity.getLayoutInflater().inflate(R.layout.ca_progress, (ViewGroup)
                            activity.getWindow().getDecorView()));
                }
                this.vRoot = viewProgress.findViewById(R.id.vCaProgressRoot);
                vRoot.setVisibility(View.VISIBLE);
                viewProgress.setTag("progress");
                isVisible = true;
            }
        } catch (Exception ignored) {
            //TODO log error on catch
        }

        return this;
    }
}
