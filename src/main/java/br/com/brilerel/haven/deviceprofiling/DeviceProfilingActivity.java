/*
 * Abstract base activity that passes each touch event to the normal AppCompatActivity dispatch and
 * returns that result. Before and after that call it steps two static counters, which are shared
 * by every subclass instance.
 */
package br.com.brilerel.haven.deviceprofiling;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public abstract class DeviceProfilingActivity extends AppCompatActivity {

    private static int touchCounter;
    private static int touchCounterNext = 1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The counters only feed an opaque check; the event is always dispatched unchanged
        int current = touchCounter;
        int common = current & 0x41;
        // This works out to current + 65, which is the xor part plus twice the common bits; from
        // the starting value 0 it gives 65.
        int next = ((current | 0x41) & ~common) - ~-(-(common << 1)) - 1;
        touchCounterNext = next % 128;
        int parity = next % 2;
        boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
        int base = touchCounterNext;
        int xor = base ^ 0x1f;
        int carry = -(-((base & 0x1f) << 1));
        // This equals base + 31, so 65 becomes 96. An even sum is returned normally, while an odd
        // sum throws ArithmeticException below.
        int sum = ((xor | carry) << 1) - (carry ^ xor);
        touchCounter = sum % 128;
        if ((sum % 2 == 0 ? 59 : 2) != 59) {
            int trap = 78 / 0;
        }
        return dispatchTouchEvent;
    }
}
