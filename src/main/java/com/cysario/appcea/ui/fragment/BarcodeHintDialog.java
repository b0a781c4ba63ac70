/*
 * Shows a hint dialog without a title bar in the app's hint theme and closes it when the user taps
 * anywhere on its root view. The click is wrapped in Callback enter and exit calls, and exit runs
 * on both the normal path and the throwing path before the throwable is rethrown.
 */
package com.cysario.appcea.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dynatrace.android.callback.Callback;
import com.cysario.appcea.R;

public class BarcodeHintDialog extends DialogFragment implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            dismiss();
            Callback.onClick_exit();
        } catch (Throwable th) {
            Callback.onClick_exit();
            throw th;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppHintDialogTheme);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_barcode_hint_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself is the listener, so a tap on any part of the layout that does not
        // consume clicks dismisses the dialog.
        view.setOnClickListener(this);
    }
}
