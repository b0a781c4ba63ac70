/*
 * Stand-in for Google Play services' maps on the phone (play-services-maps' SupportMapFragment, and the availability
 * check of play-services-base's GoogleApiAvailability), Robolectric shadows. On a phone with Play services,
 * GoogleApiAvailability.isGooglePlayServicesAvailable answers SUCCESS, and SupportMapFragment loads the map renderer
 * from the Play services app, initialises CameraUpdateFactory and BitmapDescriptorFactory with its factories and hands
 * the screen's OnMapReadyCallback, on the main thread, a GoogleMap over that renderer (an IGoogleMapDelegate).
 * Robolectric (the device here) has no Play services: availability is an error and the callback never comes. Here
 * availability answers SUCCESS, and getMapAsync posts to the main thread one GoogleMap per fragment over a plain
 * delegate that keeps what the code sets (markers, camera position, map type, the location layer, UI settings and
 * listeners) and draws nothing; the camera factory's updates carry the camera position they move to, the bitmap
 * factory's descriptors the resource they name. As on a phone, the location layer needs a location permission
 * (SecurityException). Nothing is fetched; the fragment's view is an empty one.
 * Every test has it: src/test/resources/robolectric.properties names it (shadows).
 */
package standin;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class MapsStandIn {
    @RealObject SupportMapFragment fragment;
    GoogleMap map;

    /** The map's place on the screen, empty: no renderer draws in it (the library would show its no-Play-services note). */
    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class, (name, a) -> {
                switch (name) {
                    case "newCameraPosition": return ObjectWrapper.wrap(a[0]);
                    case "newLatLngZoom": return ObjectWrapper.wrap(CameraPosition.fromLatLngZoom((LatLng) a[0], (Float) a[1]));
                    default: throw new UnsupportedOperationException(name);
                }
            }));
            BitmapDescriptorFactory.zza(delegate(zzi.class, (name, a) -> { // zzj: fromResource(id)
                if (!name.equals("zzj")) throw new UnsupportedOperationException(name);
                return ObjectWrapper.wrap(a[0]);
            }));
            map = new GoogleMap(delegate(IGoogleMapDelegate.class, new Plain(fragment.requireContext())));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    interface Calls {
        Object answer(String name, Object[] args);
    }

    static <T> T delegate(Class<T> type, Calls calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, a) -> calls.answer(m.getName(), a)));
    }

    /** A map (or its UI settings) that keeps what the code sets: set…(x) keeps x, a marker is kept until clear(). */
    static class Plain implements Calls {
        final Context context;
        final Map<String, Object> kept = new HashMap<>();
        final List<MarkerOptions> markers = new ArrayList<>();
        CameraPosition camera;
        IUiSettingsDelegate uiSettings;

        Plain(Context context) {
            this.context = context;
        }

        @Override
        public Object answer(String name, Object[] a) {
            switch (name) {
                case "addMarker": markers.add((MarkerOptions) a[0]); return null;
                case "clear": markers.clear(); return null;
                case "moveCamera":
                case "animateCamera": camera = (CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                case "getUiSettings":
                    if (uiSettings == null) uiSettings = delegate(IUiSettingsDelegate.class, new Plain(context));
                    return uiSettings;
                case "setMyLocationEnabled":
                    if ((Boolean) a[0] && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
                    }
            }
            if (!name.startsWith("set") || a == null || a.length != 1) throw new UnsupportedOperationException(name);
            kept.put(name.substring(3), a[0]);
            return null;
        }
    }

    /** Play services is on the phone: the availability check answers SUCCESS. */
    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }
}
