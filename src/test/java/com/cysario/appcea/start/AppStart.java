package com.cysario.appcea.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start the app"): Robolectric creates the manifest's Application, this runs the
 * manifest's startup initializers, then opens the
 * activity the manifest resolves for the launcher intent (or for -Dstart.url, a deep link), follows the screens it
 * starts, prints the texts on the last one and saves its picture to -Dstart.png (default target/start.png).
 * Surefire's default run leaves it out (its name isn't a test name); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final int MAX_SCREENS = 4;
    private static final String STARTUP_AUTHORITY = "com.cysario.appcea.androidx-startup";

    @Test
    public void start() throws Exception {
        Activity screen = launch(System.getProperty("start.url", ""), new ArrayList<>());
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        String png = System.getProperty("start.png", "target/start.png");
        save(screen, png);
        System.out.println("Picture: " + png);
    }

    /**
     * Opens the launcher activity (with url as its data when not empty) and every activity each screen starts in
     * turn; the names of the screens shown go to shown, and the last one is returned.
     */
    static Activity launch(String url, List<String> shown) throws ClassNotFoundException {
        startProcess();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = url.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        .addCategory(Intent.CATEGORY_DEFAULT).addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setPackage(application.getPackageName());
        ResolveInfo resolved = application.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) throw new IllegalStateException("no activity in the manifest handles " + intent);
        intent.setClassName(application, resolved.activityInfo.name);

        Activity screen = null;
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            screen = open(intent);
            shown.add(screen.getClass().getName());
            intent = shadowOf(application).getNextStartedActivity();
            // The system's permission dialog is no screen of the app: the next one the app started follows.
            while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                intent = shadowOf(application).getNextStartedActivity();
            }
        }
        return screen;
    }

    /**
     * Runs androidx.startup's InitializationProvider from the manifest, as a device does when the process starts:
     * Robolectric creates a manifest's providers only when their authority is first used (robolectric issue 8461); initializers already run are skipped.
     */
    static void startProcess() {
        Robolectric.setupContentProvider(InitializationProvider.class, STARTUP_AUTHORITY);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) { // an implicit intent: the system resolves it from the manifest
            ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (resolved == null) throw new IllegalStateException("no activity in the manifest handles " + intent);
            intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }

    private static void save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
