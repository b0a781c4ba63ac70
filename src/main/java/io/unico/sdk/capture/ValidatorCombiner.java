/*
 * Combines three handlers into one CaptureValidator. validate passes the orientation, the text and
 * the reentry event to their own handlers. It turns each Object result into a boolean with
 * BooleanResults.isTrue and returns true only when all three pass.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class ValidatorCombiner implements CaptureValidator  {

    @NotNull
    private final OrientationHandler orientationConverter;

    @NotNull
    private final StringHandler stringConverter;

    @NotNull
    private final ReentryHandler reenterConverter;

    public ValidatorCombiner(@NotNull OrientationHandler orientationConverter, @NotNull StringHandler stringConverter, @NotNull ReentryHandler reenterConverter) {
        this.orientationConverter = orientationConverter;
        this.stringConverter = stringConverter;
        this.reenterConverter = reenterConverter;
    }


    private final boolean checkReenter(ReentryEvent reentry) {
        return BooleanResults.isTrue(this.reenterConverter.handle(reentry));
    }

    private final boolean checkString(String text) {
        return BooleanResults.isTrue(this.stringConverter.handle(text));
    }

    private final boolean checkOrientation(OrientationEvent orientation) {
        return BooleanResults.isTrue(this.orientationConverter.handle(orientation));
    }

    // All three checks run, even when an earlier one fails.
    @Override
    public boolean validate(@NotNull String text, @NotNull OrientationEvent orientation, @NotNull ReentryEvent reentry) {
        // The handlers are called in the order orientation, text, reentry. An
        // OrientationDispatcher used here notifies its listeners on every validate call, whether
        // validation passes or fails.
        boolean orientationOk = checkOrientation(orientation);
        boolean textOk = checkString(text);
        boolean reentryOk = checkReenter(reentry);
        // For example, orientation false, text true and reentry true give false, and no check
        // short-circuits any other.
        return orientationOk && textOk && reentryOk;
    }
}
