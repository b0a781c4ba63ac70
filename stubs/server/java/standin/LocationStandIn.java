/*
 * Stand-in for Google Play services' location on the phone (play-services-location's LocationServices: the fused
 * location provider and the settings client), a Robolectric shadow of LocationServices. On a phone both are served by
 * the Play services app; Robolectric (the device here) has none, so their tasks never complete. Here the phone stands
 * where the setting location says ("lat,lon", a System property: -Dlocation=... on the start command, or set by a
 * test), and has no fix while it is unset. The fused provider's getLastLocation and getCurrentLocation give that fix
 * (or null); requestLocationUpdates(request, PendingIntent) delivers it to the app's PendingIntent as Play services
 * does (a LocationResult in the broadcast's extras), so the app's receivers get it as on a phone; removeLocationUpdates
 * has nothing to stop. The settings client's checkLocationSettings answers from the device's location settings
 * (LocationManager): success, with the GPS and network states, while either provider is on; else RESOLUTION_REQUIRED.
 * Every test has it: src/test/resources/robolectric.properties names it (shadows).
 */
package standin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class LocationStandIn {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return MapsStandIn.delegate(FusedLocationProviderClient.class, (name, a) -> {
            Location here = here();
            switch (name) {
                case "getLastLocation":
                case "getCurrentLocation":
                    return Tasks.forResult(here);
                case "requestLocationUpdates": // (request, PendingIntent)
                    if (here != null) {
                        Intent update = new Intent();
                        SafeParcelableSerializer.serializeToIntentExtra(LocationResult.create(List.of(here)), update,
                                "com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES");
                        try {
                            ((PendingIntent) a[1]).send(context, 0, update);
                        } catch (PendingIntent.CanceledException e) {
                            return Tasks.forException(e);
                        }
                    }
                    return Tasks.forResult(null);
                case "removeLocationUpdates":
                    return Tasks.forResult(null);
                default:
                    throw new UnsupportedOperationException(name);
            }
        });
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return MapsStandIn.delegate(SettingsClient.class, (name, a) -> {
            if (!name.equals("checkLocationSettings")) throw new UnsupportedOperationException(name);
            LocationManager device = activity.getSystemService(LocationManager.class);
            boolean gps = device.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = device.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            List<String> present = device.getAllProviders();
            if (!gps && !network) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED)));
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS,
                    new LocationSettingsStates(gps, network, false, present.contains(LocationManager.GPS_PROVIDER),
                    present.contains(LocationManager.NETWORK_PROVIDER), false))));
        });
    }

    /** The phone's fix: the setting location "lat,lon", or null when it is unset. */
    static Location here() {
        String at = System.getProperty("location");
        if (at == null || at.isEmpty()) return null;
        String[] latLon = at.split(",");
        Location here = new Location("fused");
        here.setLatitude(Double.parseDouble(latLon[0].trim()));
        here.setLongitude(Double.parseDouble(latLon[1].trim()));
        here.setTime(System.currentTimeMillis());
        return here;
    }
}
