/*
 * Back-press handler for an EitriBaseActivity. It logs the owner's machine instance id to standard
 * output, then asks that machine's service bridge to navigate back.
 */
package app.host;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import app.bridge.MachineContext;

public final class BackPressCallback extends OnBackPressedCallback {

    public final EitriBaseActivity owner;

    public BackPressCallback(@NonNull EitriBaseActivity owner) {
        // Passing true enables the callback from the start, so it takes back presses as soon as it
        // is registered.
        super(true);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        MachineContext mc = owner.getMachine();
        String message = "EitriBasePlayer.handleOnBackPressed eitriMachine(" + mc.getInstanceId() + ")";
        System.out.println(message);
        mc.getState()
            .getServiceBridge()
            .navigateBack();
    }
}
