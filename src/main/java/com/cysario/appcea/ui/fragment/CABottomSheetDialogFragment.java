/*
 * Shows a bottom sheet with an optional title, optional text and one or two buttons, and reports
 * button taps and cancellation to a listener. Callers fill a Builder: the texts and the
 * single-button flag go into the fragment's arguments Bundle, while build copies the listener into
 * a plain field. onCreateView reads those arguments back to fill or hide each view, and each
 * button click passes through a static dispatch method that wraps the listener call in Callback
 * enter and exit. Neither button dismisses the sheet; that is left to the listener, which receives
 * the fragment.
 */
package com.cysario.appcea.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cysario.appcea.R;

public class CABottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * These argument keys are shared by the Builder and onCreateView, and they are protected so
     * subclasses can read the same arguments.
     */
    protected static final String KEY_CONTENT = "content";
    protected static final String KEY_LEFT = "left";
    protected static final String KEY_RIGHT = "right";
    protected static final String KEY_SINGLE_BUTTON = "singleButton";
    protected static final String KEY_TITLE = "title";
    private Button btnLeft;
    /**
     * Only the arguments Bundle is restored when the framework recreates a fragment, and this
     * field is not, so each use checks it for null and a recreated sheet ignores taps.
     */
    protected CABottomSheetDialogListener listener;

    public interface CABottomSheetDialogListener {
        void onCancelOrDismiss(BottomSheetDialogFragment bottomSheetDialogFragment);

        void onLeftButtonClicked(BottomSheetDialogFragment bottomSheetDialogFragment);

        void onRightButtonClicked(BottomSheetDialogFragment bottomSheetDialogFragment);
    }


    public static final class Builder {
        CABottomSheetDialogListener listener;
        /**
         * Each setter writes into this Bundle at once, so a key set twice keeps the last value.
         */
        Bundle args = new Bundle();

        public CABottomSheetDialogFragment build() {
            CABottomSheetDialogFragment dialog = new CABottomSheetDialogFragment();
            dialog.setArguments(args);
            dialog.listener = listener;
            return dialog;
        }

        public Builder content(String content) {
            args.putString(KEY_CONTENT, content);
            return this;
        }

        public Builder isSingleButton(boolean isSingleButton) {
            args.putBoolean(KEY_SINGLE_BUTTON, isSingleButton);
            return this;
        }

        public Builder left(String left) {
            args.putString(KEY_LEFT, left);
            return this;
        }

        public Builder listener(CABottomSheetDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder right(String right) {
            args.putString(KEY_RIGHT, right);
            return this;
        }

        public Builder title(String title) {
            args.putString(KEY_TITLE, title);
            return this;
        }
    }

    /**
     * Callback.onClick_exit runs whether the handler returns or throws, and the throwable is
     * rethrown after it; the right-button dispatch below follows the same pattern.
     */
    public static void dispatchLeftClick(CABottomSheetDialogFragment fragment, View view) {
        Callback.onClick_enter(view);
        try {
            fragment.handleLeftClick(view);
            Callback.onClick_exit();
        } catch (Throwable th) {
            Callback.onClick_exit();
            throw th;
        }
    }

    public static void dispatchRightClick(CABottomSheetDialogFragment fragment, View view) {
        Callback.onClick_enter(view);
        try {
            fragment.handleRightClick(view);
            Callback.onClick_exit();
        } catch (Throwable th) {
            Callback.onClick_exit();
            throw th;
        }
    }

    /**
     * Any Exception from the listener is caught and dropped here, so dispatchLeftClick sees a
     * normal return for it; Errors still propagate.
     */
    private void handleLeftClick(View v) {
        try {
            if (listener != null) {
                listener.onLeftButtonClicked(CABottomSheetDialogFragment.this);
            }
        } catch (Exception e) {
        }
    }

    private void handleRightClick(View v) {
        try {
            if (listener != null) {
                listener.onRightButtonClicked(CABottomSheetDialogFragment.this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null until onCreateView has run.
     */
    public Button getBtnLeft() {
        return btnLeft;
    }

    /**
     * Only cancellation, such as a back press or a tap outside the sheet, reaches this; a plain
     * dismiss() call does not go through onCancel, so the listener is not told then.
     */
    @Override // com.google.android.material.bottomsheet.BottomSheetDialogFragment, androidx.appcompat.app.AppCompatDialogFragment, androidx.fragment.app.DialogFragment
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        CABottomSheetDialogListener cABottomSheetDialogListener = listener;
        if (cABottomSheetDialogListener != null) {
            cABottomSheetDialogListener.onCancelOrDismiss(this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ca_dialog_bottom_sheet, container, false);
        // getArguments must be non-null, which holds when the sheet comes from Builder.build; a
        // sheet created without arguments throws NullPointerException here.
        String title = getArguments().getString(KEY_TITLE, null);
        TextView titleTextView = (TextView) root.findViewById(R.id.dialog_title);
        // A missing title hides its view instead of showing empty text; the content below follows
        // the same rule.
        if (title != null) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        String content = getArguments().getString(KEY_CONTENT, null);
        TextView contentTextView = (TextView) root.findViewById(R.id.dialog_content);
        if (content != null) {
            contentTextView.setText(content);
        } else {
            contentTextView.setVisibility(View.GONE);
        }
        btnLeft = (Button) root.findViewById(R.id.dialog_button_left);
        // Without a left label the button falls back to the R.string.cancel text; getContext is
        // non-null while the view is being created.
        btnLeft.setText(getArguments().getString(KEY_LEFT, getContext().getString(R.string.cancel)));
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                CABottomSheetDialogFragment.dispatchLeftClick(CABottomSheetDialogFragment.this, view);
            }
        });
        boolean isSingleButton = getArguments().getBoolean(KEY_SINGLE_BUTTON, false);
        Button btnRight = (Button) root.findViewById(R.id.dialog_button_right);
        View btnDivider = root.findViewById(R.id.dialog_button_divider);
        // With the single-button flag set, the right button and its divider are hidden and never
        // get a listener; the flag defaults to false, which gives two buttons.
        if (isSingleButton) {
            btnRight.setVisibility(View.GONE);
            btnDivider.setVisibility(View.GONE);
        } else {
            btnRight.setVisibility(View.VISIBLE);
            btnDivider.setVisibility(View.VISIBLE);
            // Without a right label the button falls back to the R.string.ok text.
            btnRight.setText(getArguments().getString(KEY_RIGHT, getContext().getString(R.string.ok)));
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    CABottomSheetDialogFragment.dispatchRightClick(CABottomSheetDialogFragment.this, view);
                }
            });
        }
        return root;
    }
}
