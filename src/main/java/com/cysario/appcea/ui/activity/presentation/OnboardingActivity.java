/*
 * Runs the onboarding screen's permission flow before handing off to the main screen. Either
 * button, wired through debounced OnboardingClickFunction callbacks, shows a dialog about
 * notifications. Its answer may open the system notification settings, and every path then reaches
 * the fine location check, which requests the permission when it is missing. Location results
 * arrive in onRequestPermissionsResult and returns from settings arrive in onActivityResult, and
 * both lead to callMainActivity. That method starts the main screen at once, or after one second
 * when the discount feature flag is on; during that wait clickEnabled is false, and onDestroy
 * cancels a start still pending.
 */
package com.cysario.appcea.ui.activity.presentation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.cysario.appcea.CeAApplication;
import com.cysario.appcea.R;
import com.cysario.appcea.databinding.ActivityOnbordingBinding;
import com.cysario.appcea.refactoring.platform.components.dialog.ElaDialogV2;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.util.DebouncingOnClickListenerKt;
import com.cysario.appcea.util.IntentUtils;
import com.cysario.appcea.util.SessionFirebaseManager;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.selfCheckout.SelfCheckoutManager;
import com.cysario.appcea.util.smartPush.SmartPushManager;
import com.cysario.appcea.util.tracking.TrackingUtils;

import java.util.Objects;

import kotlin.Unit;

public class OnboardingActivity extends CAActivity implements OnboardingContract.View {
    private ActivityOnbordingBinding binding;
    /**
     * Cleared once the delayed start is scheduled, after which askPermissionToNotification ignores
     * further button presses.
     */
    private boolean clickEnabled = true;
    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so the
     * delayed startMain runs on that thread.
     */
    private final Handler startMainHandler = new Handler();
    /**
     * A single shared Runnable instance lets onDestroy remove exactly the callback that
     * callMainActivity posted.
     */
    private final Runnable startMainRunnable = this::startMain;

    private void askPermissionLocation() {
        // Request code 333 is the value onRequestPermissionsResult matches to continue the flow.
        requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 333);
    }

    private void callMainActivity() {
        // With the discount feature on, the start waits 1000 ms and further clicks are blocked.
        // Otherwise the main screen opens immediately.
        if (SessionFirebaseManager.getInstance(this).isFeatureDiscountEnabled()) {
            this.clickEnabled = false;
            startMainHandler.postDelayed(startMainRunnable, 1000L);
        } else {
            startMain();
        }
    }

    /**
     * Skip does the same as permit: both open the notification dialog and ignore the view. Unit is
     * returned to fit the Function1 callback used by the debounced click.
     */
    private Unit handleSkipClick(View view) {
        askPermissionToNotification();
        return Unit.INSTANCE;
    }

    private Unit handlePermitClick(View view) {
        askPermissionToNotification();
        return Unit.INSTANCE;
    }

    /**
     * notificationsEnabled is whether notifications are already enabled; when true, confirming
     * skips the settings screen.
     */
    private void requestNotificationPermissionDialog(boolean notificationsEnabled) {
        // The build callback gets the pressed button as an Integer plus the dialog.
        // handleNotificationDialogResult dismisses the dialog itself.
        ElaDialogV2 elaDialogV2 = new ElaDialogV2(this);
        elaDialogV2.setTitle(getString(R.string.str_request_location_title)).setBodyText(getString(R.string.str_request_location_body)).setButtonConfirmText(getString(R.string.str_permitir)).setButtonCancelText(getString(R.string.str_cancel_text)).setButtonThemeColor(ContextCompat.getColor(this, R.color.onboarding_titleColor));
        elaDialogV2.build((button, dialog) -> handleNotificationDialogResult(notificationsEnabled, button, dialog));
    }

    private void showNotificationSettings() {
        // Opens this app's notification settings page. The package is put under both the
        // app_package extra and the android.provider key so it is present under either name, and
        // app_uid is added too.
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", getApplicationContext().getPackageName());
        intent.putExtra("app_uid", getApplicationContext().getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", getApplicationContext().getPackageName());
        // Request code 344 is matched in onActivityResult, which continues with the location check
        // whatever the result code.
        startActivityForResult(intent, 344);
    }

    private void startMain() {
        // Loading is hidden first, because onRequestPermissionsResult shows it before this can
        // run.
        hideLoading();
        SessionManager session = CeAApplication.Companion.getInstance().getSession();
        Objects.requireNonNull(session);
        // Marks the first access as done before leaving. requireNonNull makes a missing session
        // fail here with a NullPointerException.
        session.setFirstAccess();
        Bundle bundle = new Bundle();
        bundle.putBoolean("REQUEST_LOCATION_PERMISSION", false);
        IntentUtils.startMain(this, true, bundle);
        TrackingUtils.Companion.newInstance(this, getFirebaseAnalytics()).tutorialComplete();
        // finish() closes onboarding after the main screen starts and tutorial completion is
        // logged, so Back does not return to it.
        finish();
    }

    /**
     * These static entry points forward to private methods so outside callbacks such as
     * OnboardingClickFunction can reach them.
     */
    public static Unit onPermitClicked(OnboardingActivity onboardingActivity, View view) {
        return onboardingActivity.handlePermitClick(view);
    }

    public static void callStartMain(OnboardingActivity onboardingActivity) {
        onboardingActivity.startMain();
    }

    public static Unit onSkipClicked(OnboardingActivity onboardingActivity, View view) {
        return onboardingActivity.handleSkipClick(view);
    }

    // Button 1 confirms, button 0 cancels; both continue to the location request.
    private Unit handleNotificationDialogResult(boolean notificationsEnabled, Integer button, Dialog dialog) {
        // Example: with notifications off, button 1 opens settings and the location check waits
        // for onActivityResult with code 344. With notifications on, button 1, and button 0 in
        // either case, checks location right away. Any other button value does nothing and leaves
        // the dialog open.
        if (button.intValue() == 1) {
            if (!notificationsEnabled) {
                showNotificationSettings();
            } else {
                askPermissionToAccessLocation();
            }
            dialog.dismiss();
        } else if (button.intValue() == 0) {
            askPermissionToAccessLocation();
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void askPermissionToAccessLocation() {
        // Any result other than PERMISSION_GRANTED asks for the permission, and the flow
        // continues from onRequestPermissionsResult.
        if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            askPermissionLocation();
            return;
        }
        // With the permission already held, this calls SmartPushManager.requestLocation and
        // schedules SelfCheckoutManager before moving on to the main screen.
        SmartPushManager.Companion.newInstance(this).requestLocation();
        SelfCheckoutManager.Companion.newInstance(this).schedule();
        callMainActivity();
    }

    @Override
    public void askPermissionToNotification() {
        // Does nothing while a delayed start is pending, so a tap during the one-second wait
        // cannot reopen the dialog.
        if (!this.clickEnabled) {
            return;
        }
        requestNotificationPermissionDialog(NotificationManagerCompat.from(this).areNotificationsEnabled());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the settings request is handled. The result code is not checked, so returning from
        // settings continues the flow either way.
        if (requestCode == 344) {
            askPermissionToAccessLocation();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityOnbordingBinding inflate = ActivityOnbordingBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        TrackingUtils.Companion companion = TrackingUtils.Companion;
        companion.newInstance(getApplicationContext(), getFirebaseAnalytics()).tutorialBegin();
        companion.newInstance(getApplicationContext(), getFirebaseAnalytics()).screenView("/Onboarding", null, null, true, null);
        // OnboardingClickFunction treats index 0 as skip and any other value as permit.
        DebouncingOnClickListenerKt.setDebounceClick(this.binding.btnSkip, 0L, new OnboardingClickFunction(this, 0));
        DebouncingOnClickListenerKt.setDebounceClick(this.binding.btnOnboardingPermitirCesso, 0L, new OnboardingClickFunction(this, 1));
    }

    @Override
    public void onDestroy() {
        startMainHandler.removeCallbacks(startMainRunnable);
        super.onDestroy();
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loading is shown while the result is handled and hidden at the end.
        showLoading();
        // Any request code other than 333 only toggles loading. For 333, a grant triggers the
        // location and self-checkout work, while a denial or an empty grantResults, as when the
        // request is interrupted, still proceeds to the main screen.
        if (requestCode == 333) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SmartPushManager.Companion.newInstance(this).requestLocation();
                SelfCheckoutManager.Companion companion = SelfCheckoutManager.Companion;
                companion.newInstance(this).schedule();
                companion.newInstance(this).schedule();
            }
            callMainActivity();
        }
        hideLoading();
    }
}
