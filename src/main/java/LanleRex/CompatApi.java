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
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
        return channel;
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        Bitmap bitmap = Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
        return bitmap;
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class klass) {
        OutputConfiguration configuration = new OutputConfiguration(size, klass);
        return configuration;
    }

    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
