/*
 * Holds a reference to the hosting EitriBaseActivity and nothing else.
 */
package app.host;

import androidx.annotation.NonNull;

public final class ServiceHolder {

    public final EitriBaseActivity host;

    public ServiceHolder(@NonNull EitriBaseActivity host) {
        this.host = host;
    }
}
