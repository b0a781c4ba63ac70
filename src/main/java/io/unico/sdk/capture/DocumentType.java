/*
 * Routes action events and errors to an ActionVisitor and keeps no state. dispatch picks a visitor
 * method from the runtime class of the event. dispatchError grades an error by how many of its
 * text fields are filled: every field non-blank leads to visitComplete, a non-blank reason alone
 * leads to visitPartial, and anything else leads to visitUnknown. Both unknown paths pass the
 * shared ActionEvents.UNKNOWN value, never the original event or error.
 */
package io.unico.sdk.capture;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class DocumentType {
    public static void dispatch(@NotNull ActionVisitor visitor, @NotNull ActionEvent event) {
        if (event instanceof SubmitAction) {
            visitor.visitSubmit((SubmitAction) event);
        } else if (event instanceof CancelAction) {
            visitor.visitCancel((CancelAction) event);
        } else {
            // Any event that is neither a SubmitAction nor a CancelAction lands here, and the
            // visitor never sees that event itself.
            visitor.visitUnknown(ActionEvents.UNKNOWN);
        }
    }

    /**
     * A field counts as missing when it is null or blank by Kotlin isBlank, so whitespace-only
     * text fails. A null origin fails at the name check, before type and source are reached. The
     * reason is checked last, so an error with every other field set but a blank reason still
     * returns false.
     */
    private static boolean allFieldsPresent(Error error) {
        String code = error.getCode();
        if (code == null || StringsKt.isBlank(code)) {
            return false;
        }
        String detail = error.getDetail();
        if (detail == null || StringsKt.isBlank(detail)) {
            return false;
        }
        OriginType origin = error.getOrigin();
        String name = origin != null ? origin.getName() : null;
        if (name == null || StringsKt.isBlank(name)) {
            return false;
        }
        OriginType originForType = error.getOrigin();
        String type = originForType != null ? originForType.getType() : null;
        if (type == null || StringsKt.isBlank(type)) {
            return false;
        }
        OriginType originForSource = error.getOrigin();
        String source = originForSource != null ? originForSource.getSource() : null;
        if (source == null || StringsKt.isBlank(source)) {
            return false;
        }
        String reason = error.getReason();
        return reason != null && !StringsKt.isBlank(reason);
    }

    public static void dispatchError(@NotNull ActionVisitor visitor, @NotNull Error error) {
        // The order of checks matters: a complete error also has a reason, so testing hasReason
        // first would send complete errors to visitPartial.
        if (allFieldsPresent(error)) {
            visitor.visitComplete(error);
        } else if (hasReason(error)) {
            visitor.visitPartial(error);
        } else {
            // Reached whenever the reason is null or blank, whatever the other fields hold; for
            // example, an error with a code but a blank reason ends up here.
            visitor.visitUnknown(ActionEvents.UNKNOWN);
        }
    }

    private static boolean hasReason(Error error) {
        String reason = error.getReason();
        return !(reason == null || StringsKt.isBlank(reason));
    }
}
