/*
 * Countdown listener given the remaining milliseconds on each tick, plus a finish signal.
 */
package io.unico.sdk.capture;

public interface Ticker {
    void onFinish();

    void onTick(long millisUntilFinished);
}
