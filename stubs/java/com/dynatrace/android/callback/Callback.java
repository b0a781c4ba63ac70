// Stand-in for the Dynatrace agent's user-action callbacks (not served by any registry): it keeps the
// stack of the user actions that are open, which the agent would time and report.
package com.dynatrace.android.callback;

import android.view.MenuItem;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Callback {

    private static final ThreadLocal<Deque<String>> OPEN = ThreadLocal.withInitial(ArrayDeque::new);

    private Callback() {
    }

    /** The user actions entered and not yet left on this thread, innermost first. */
    public static Deque<String> openActions() {
        return OPEN.get();
    }

    private static void enter(String action) {
        OPEN.get().push(action);
    }

    private static void exit() {
        Deque<String> open = OPEN.get();
        if (!open.isEmpty()) {
            open.pop();
        }
    }

    public static void onClick_enter(View view) {
        enter("Touch on " + (view == null ? "view" : view.getClass().getSimpleName()));
    }

    public static void onClick_exit() {
        exit();
    }

    public static void onOptionsItemSelected_enter(MenuItem item) {
        enter("Touch on " + (item == null ? "menu item" : String.valueOf(item.getTitle())));
    }

    public static void onOptionsItemSelected_exit() {
        exit();
    }

    public static void onPageSelected_enter(int position) {
        enter("Page " + position);
    }

    public static void onPageSelected_exit() {
        exit();
    }
}
