/*
 * Builds a service descriptor from a service status by copying its identifier and six Boolean
 * flags into a mostly null attribute record.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class ServiceFactory {

    @NotNull
    public static ServiceDescriptor create(@NotNull ServiceStatus source) {
        ServiceDescriptor.Identity identity = new ServiceDescriptor.Identity(source.getIdentifier());
        Boolean visible = source.isVisible();
        Boolean connected = source.isConnected();
        Boolean available = source.isAvailable();
        Boolean active = source.isActive();
        Boolean enabled = source.isEnabled();
        Boolean running = source.isRunning();
        // Only the six copied flags and one fixed integer are set, each by position, and every
        // other slot is null. The argument order must therefore match the Attributes constructor
        // exactly.
        ServiceDescriptor.Attributes attributes = new ServiceDescriptor.Attributes(
                null, null, null, null,
                enabled,
                null, null, null,
                active,
                null,
                available,
                null, connected,
                running, null, null, null, null, null, null, null,
                null, null, visible, null, null,
                null, null, null, null, null,
                null, -8402193, null);
        return new ServiceDescriptor(identity, attributes);
    }
}
