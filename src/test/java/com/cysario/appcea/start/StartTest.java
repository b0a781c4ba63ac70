package com.cysario.appcea.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.airbnb.lottie.LottieAnimationView;
import com.cysario.appcea.R;
import com.cysario.appcea.data.authV2.AccessTokenJobTest;
import com.cysario.appcea.initializer.RemoteConfigInitializer;
import com.cysario.appcea.ui.activity.Cart.CartJobsTest;
import com.cysario.appcea.ui.activity.pdp.PdpActivity;
import com.cysario.appcea.ui.activity.presentation.start.StartActivity;
import com.cysario.appcea.ui.activity.presentation.start.StartLocalStorage;
import com.cysario.appcea.util.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.hawk.Hawk;

import tech.pritafen.eitri.android.views.EitriAppLoaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the manifest: the process start readies Firebase and Hawk; the launcher icon and the links the start handles reach StartActivity, other
 * links don't; the launcher routes a first run to the onboarding and a later one to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the same sandbox as AppStart: the native stand-ins load once per JVM
public class StartTest {
    private static final String START = "com.cysario.appcea.ui.activity.presentation.start.StartActivity";
    private static final String ONBOARDING = "com.cysario.appcea.ui.activity.presentation.OnboardingActivity";
    private static final String MAIN = "com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew";

    @Test
    public void firstRunOpensOnboarding() throws Exception {
        List<String> shown = new ArrayList<>();
        AppStart.launch("", shown);
        assertEquals(START, shown.get(0));
        assertEquals(ONBOARDING, shown.get(1));
    }

    @Test
    public void laterRunOpensMain() throws Exception {
        AppStart.startProcess();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setFirstAccess();
        List<String> shown = new ArrayList<>();
        AppStart.launch("", shown);
        assertEquals(START, shown.get(0));
        assertEquals(MAIN, shown.get(1));
        // The store's home link (a campaign's) opens the same home
        List<String> fromHomeLink = new ArrayList<>();
        AppStart.launch("https://www.store.example/?utm=acc", fromHomeLink);
        assertEquals(List.of(START, MAIN), fromHomeLink);
        // the main screen's smart push fetches the stores to watch (the catalog's three)
        CartJobsTest.Companion.waitUntil(() -> SessionManager.getInstance(RuntimeEnvironment.getApplication()).getSmartPushStores().size() == 3);
    }

    @Test
    public void runLinkOpensTheMiniApp() throws Exception {
        // appcea://run/<slug> → EitriService.runEitriDeeplink runs the mini app over the normal start.
        AppStart.startProcess();
        Intent link = link("appcea://run/cea-favoritos?origin=home").setClassName(RuntimeEnvironment.getApplication(), START);
        Robolectric.buildActivity(StartActivity.class, link).setup();
        Intent loader = null;
        for (int i = 0; i < 400 && loader == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(EitriAppLoaderActivity.class.getName())) loader = next;
            else if (next == null) Thread.sleep(25);
        }
        assertNotNull(loader);
        assertTrue(loader.getStringExtra("paramJsonEitriAppLoaderInput").contains("cea-favoritos"));
    }

    @Test
    public void productLinkOpensTheProductPage() throws Exception {
        // A product link, of either form, opens the product page (over the main screen), which shows the product from the server.
        for (String[] product : new String[][] {{"https://www.store.example/blusa-manga-curta-listrada-1001/p", "Blusa Manga Curta Listrada"},
                {"https://www.store.example/produto/2001", "Camiseta Básica Algodão"}}) {
            Intent link = link(product[0]);
            link.setClassName(RuntimeEnvironment.getApplication(), START);
            Robolectric.buildActivity(StartActivity.class, link).setup();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PdpActivity.class.getName(), next.getComponent().getClassName());
            Activity pdp = Robolectric.buildActivity(PdpActivity.class, next).setup().get();
            CartJobsTest.Companion.waitUntil(() -> AppStart.texts(pdp.getWindow().getDecorView()).contains(product[1]));
        }
    }

    @Test
    public void webLinksOpenTheirScreensOverMain() {
        // A search link opens the search results over the main screen; the checkout link opens in the web view
        // while remote config's redirectCartVD is off (its default).
        assertEquals(List.of(MAIN, "com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew"),
                opened(link("https://www.store.example/search/vestido")));
        assertEquals(List.of("com.cysario.appcea.ui.activity.WebViewActivity"),
                opened(link("https://www.store.example/checkout/#/cart?orderFormId=abc")));
    }

    @Test
    public void promoterLinkOpensTheShowcaseWithItsMinhaCeaBar() throws Exception {
        // A promoter's campaign link opens the showcase, whose MinhaCeA bar is the fragment its container names.
        Activity screen = AppStart.launch("https://www.store.example/minhaloja?utm_campaign=ANA123&utm_medium=minhacea", new ArrayList<>());
        assertEquals("com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew", screen.getClass().getName());
        // its list: the promoter's products (catalog promoters), the first of them shown
        CartJobsTest.Companion.waitUntil(() -> AppStart.texts(screen.getWindow().getDecorView()).contains("Vestido Midi Floral"));
        assertEquals(screen.getString(R.string.products_total, 2),
                ((TextView) screen.findViewById(R.id.txt_showcase_quantity_found)).getText().toString());
        // a code the server has no showcase for: the showcase's empty state
        Activity unknown = AppStart.launch("https://www.store.example/minhaloja?utm_campaign=ZZZ999&utm_medium=minhacea", new ArrayList<>());
        CartJobsTest.Companion.waitUntil(() -> AppStart.texts(unknown.getWindow().getDecorView())
                .contains(unknown.getString(R.string.minhacea_showcase_empty_title)));
    }

    /** Opens StartActivity with the intent and returns the screens it starts. */
    private static List<String> opened(Intent intent) {
        AppStart.startProcess();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(StartActivity.class, intent.setClassName(app, START)).setup();
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, next.getComponent().getClassName()); // newest first
        return started;
    }

    @Test
    public void remoteConfigAnimationIsDownloadedAndShownAtLaunch() throws Exception {
        // The remote config names a start animation for today; the start downloads it and the launcher shows it.
        Application app = RuntimeEnvironment.getApplication();
        File values = File.createTempFile("remote-config", ".properties");
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        Files.writeString(values.toPath(), "comercialSplash={\"enable\":true,\"settings\":{\"startDate\":\"" + today + "\",\"endDate\":\""
                + today + "\",\"animationUrl\":\"https://files-api.example/files/start-animation.json\",\"background\":\"#F5F5F5\"}}\n");
        System.setProperty("remoteconfig.values", values.getPath());
        try {
            new RemoteConfigInitializer().create(app); // as the process start runs it, now with values to fetch
            StartLocalStorage storage = new StartLocalStorage(app);
            for (int i = 0; i < 400 && storage.getAnimation() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle(); // the fetch's listeners run on the main thread
                Thread.sleep(25);
            }
            assertTrue(storage.getAnimation(), storage.getAnimation().contains("\"nm\":\"start\""));

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, START);
            LottieAnimationView animation = Robolectric.buildActivity(StartActivity.class, launcher).setup().get()
                    .findViewById(com.cysario.appcea.R.id.lottieAnimationView);
            assertEquals(View.VISIBLE, animation.getVisibility());
            for (int i = 0; i < 200 && animation.getComposition() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle(); // Lottie parses the animation off the main thread
                Thread.sleep(25);
            }
            assertNotNull(animation.getComposition());
        } finally {
            System.clearProperty("remoteconfig.values");
        }
    }

    @Test
    public void processStartRegistersTheMarketingCloudContact() throws Exception {
        // The marketing-cloud SDK starts, the device's contact key comes from the server, the version is sent.
        AccessTokenJobTest.Companion.setClientCredentials(); // the device's, which its first authorised call needs
        AppStart.startProcess();
        SharedPreferences sdk = RuntimeEnvironment.getApplication().getSharedPreferences("sfmc_standin", Context.MODE_PRIVATE);
        for (int i = 0; i < 400 && (sdk.getString("attribute.App_Version", null) == null || sdk.getString("profile_id", null) == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("4.43.1", sdk.getString("attribute.App_Version", null));
        assertEquals("4.43.1", sdk.getString("attribute.App_Version_Current", null));
        assertEquals(36, sdk.getString("profile_id", "").length());
    }

    @Test
    public void processStartReadiesFirebaseAndHawk() {
        // androidx.startup runs the manifest's initializers as the process starts: FirebaseApp, then Hawk.
        AppStart.startProcess();
        assertNotNull(FirebaseCrashlytics.getInstance());
        assertTrue(Hawk.isBuilt());
    }

    @Test
    public void launcherAndLinksOpenStart() {
        assertEquals(START, resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)));
        assertEquals(START, resolve(link("appcea://workspace/12?k=v")));
        assertEquals(START, resolve(link("https://www.store.example/vestido-longo-123/p")));
        assertEquals(START, resolve(link("https://www.store.example/minhaloja")));
        assertEquals(START, resolve(link("https://www.store.example/?utm=acc")));
        assertEquals(START, resolve(link("https://www.store.example/checkout/#/cart?orderFormId=abc")));
    }

    @Test
    public void otherLinksDontOpenStart() {
        assertNull(resolve(link("https://www.store.example/institucional/sobre")));
        assertNull(resolve(link("https://api.shop.example/produto/x/p")));
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addCategory(Intent.CATEGORY_DEFAULT).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    private static String resolve(Intent intent) {
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }
}
