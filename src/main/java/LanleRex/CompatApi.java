/*
 * Static one-call wrappers around framework APIs that older Android releases lack: notification
 * channels, bitmaps tied to a color space, camera output configurations and a configuration's
 * color mode. Callers must check the running API level before calling any of them.
 */
package LanleRex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public abstract class CompatApi {
    public static NotificationChannel createNotificationChannel(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class klass) {
        // Builds a deferred-surface configuration; the Surface itself is attached later.
        return new OutputConfiguration(size, klass);
    }

    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
