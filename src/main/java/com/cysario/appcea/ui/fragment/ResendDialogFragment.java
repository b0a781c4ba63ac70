/*
 * Bottom sheet that counts down before a code can be resent. The Builder puts the title, content
 * and button texts into the arguments, with the left button starting at the 30-second label.
 * onCreateView disables that button and schedules the first tick one second later. Each tick
 * decrements resendValue and reposts itself until the value reaches 0, then enables the button
 * with the resend text. startTimer restarts the count, stopTimer ends it early, and onDismiss
 * removes any pending tick.
 */
package com.cysario.appcea.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cysario.appcea.R;

public class ResendDialogFragment extends CABottomSheetDialogFragment {

    public static final class Builder {

        Context context;

        String email;

        CABottomSheetDialogListener listener;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder listener(CABottomSheetDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        /**
         * context must be set before build, since every string is read from it.
         */
        public ResendDialogFragment build() {
            Bundle args = new Bundle();
            args.putString("title", context.getString(R.string.tile_send_code));
            args.putString("content", context.getString(R.string.text_email_send, email));
            args.putString("left", context.getString(R.string.resend_in, resendInitialValue));
            args.putString("right", context.getString(R.string.ok_got));

            ResendDialogFragment dialog = new ResendDialogFragment();
            dialog.setArguments(args);
            dialog.listener = listener;
            return dialog;
        }

    }

    private static final int resendInitialValue  = 30;

    private int resendValue = resendInitialValue;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * dialog.
     */
    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Any exception, such as getString failing on a detached fragment, is swallowed and
            // also skips the repost, which ends the countdown.
            try {
                resendValue--;
                if (resendValue == 0) {
                    getBtnLeft().setEnabled(true);
                    getBtnLeft().setText(getString(R.string.resend));
                } else {
                    getBtnLeft().setEnabled(false);
                    getBtnLeft().setText(getString(R.string.resend_in, resendValue));
                    handler.postDelayed(this, 1000);
                }
            } catch (Exception ex){
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        getBtnLeft().setEnabled(false);
        getBtnLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button disables itself on click, so further taps are ignored until a
                // countdown reaches 0 or stopTimer runs.
                v.setEnabled(false);
                try {
                    if (listener != null)
                        listener.onLeftButtonClicked(ResendDialogFragment.this);
                } catch (Exception ex) {
                }
            }
        });

        handler.postDelayed(runnable, 1000);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.removeCallbacks(runnable);
        super.onDismiss(dialog);
    }

    public void startTimer() {
        // Posts without delay, so the first tick shows 29 at once; 29 ticks later the value
        // reaches 0 and the button is enabled.
        resendValue = resendInitialValue;
        handler.post(runnable);
    }

    public void stopTimer() {
        handler.removeCallbacks(runnable);
        getBtnLeft().setEnabled(true);
        getBtnLeft().setText(getString(R.string.resend));
    }
}
