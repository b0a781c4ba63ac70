/*
 * Base fragment that forwards loading indicators and error messages to its host, which must be a
 * CAActivity, and keeps a FirebaseAnalytics instance set in onAttach. Each forwarding method
 * catches any Exception, such as a ClassCastException from another host or a NullPointerException
 * once detached, and reports it through TrackingError instead of letting it reach the caller.
 */
package com.cysario.appcea.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.util.TrackingError;

public class CAFragment extends Fragment {

    /**
     * Null until onAttach runs.
     */
    protected FirebaseAnalytics mFirebaseAnalytics;

    public CAFragment(@LayoutRes Integer layoutResId) {
        super(layoutResId);
    }

    public CAFragment() {
    }

    public void hideLoading() {
        try {
            // Only this method checks for a detached fragment first, so hiding after detach is
            // skipped silently rather than reported.
            if (getActivity() != null) {
                ((CAActivity) getActivity()).hideLoading();
            }
        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
        }
    }

    public void hideLoadingColors() {
        try {
            ((CAActivity) getActivity()).hideLoadingColors();
        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void showErrorMessage(View parentLayout, String errorMsg) {
        try {
            ((CAActivity) getActivity()).showErrorMessage(parentLayout, errorMsg);
        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
        }
    }

    public void showLoading() {
        try {
            ((CAActivity) getActivity()).showLoading();
        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
        }
    }

    public void showLoadingColors() {
        try {
            ((CAActivity) getActivity()).showLoadingColors();
        } catch (Exception e) {
            TrackingError.INSTANCE.send(e);
        }
    }
}
