/*
 * Holds a Context, a string and an int selector, all fixed at construction, so that inject() can
 * later pass the Context and string to one of four static actions. The index picks the action: 0,
 * 1 and 2 each go to their own action. Any other value, negatives included, falls through to
 * BroadcastAction.
 */
package io.unico.sdk.capture;

import android.content.Context;

public final class ContextStringTask implements Injectable {
    public final int index;
    public final Context context;
    public final String text;

    public ContextStringTask(Context context, String text, int index) {
        super();
        this.index = index;
        this.context = context;
        this.text = text;
    }

    @Override
    public final void inject() {
        int index = this.index;
        String text = this.text;
        Context context = this.context;
        switch (index) {
            case 0: {
                ConfigurationContextAction.execute(context, text);
                return;
            }
            case 1: {
                PackageContextAction.execute(context, text);
                return;
            }
            case 2: {
                UriPermissionAction.execute(context, text);
                return;
            }
            default: {
                BroadcastAction.execute(context, text);
            }
        }
    }
}
