package com.cysario.appcea.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import com.cysario.appcea.ui.activity.Cart.CartJobsTest;
import com.cysario.appcea.ui.activity.pdp.PdpActivity;
import com.cysario.appcea.ui.activity.presentation.start.StartActivity;
import com.cysario.appcea.util.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * START-1, START-5/START-6 from the manifest: the process start readies Firebase and Hawk; the launcher icon and the links the start handles reach StartActivity, other
 * links don't; the launcher routes a first run to the onboarding and a later one to the main screen; a product link opens
 * the product page with that product.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the same sandbox as AppStart: the native stand-ins load once per JVM
public class StartTest {
    private static final String START = "com.cysario.appcea.ui.activity.presentation.start.StartActivity";
    private static final String ONBOARDING = "com.cysario.appcea.ui.activity.presentation.OnboardingActivity";
    private static final String PDP = "com.cysario.appcea.ui.activity.pdp.PdpActivity";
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
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setFistAccess();
        List<String> shown = new ArrayList<>();
        AppStart.launch("", shown);
        assertEquals(START, shown.get(0));
        assertEquals(MAIN, shown.get(1));
    }

    @Test
    public void productLinkOpensTheProductPage() throws Exception {
        StandInServer.start();
        Intent link = link("https://www.store.example/blusa-manga-curta-listrada-1001/p");
        link.setClassName(RuntimeEnvironment.getApplication(), START);
        Robolectric.buildActivity(StartActivity.class, link).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PDP, next.getComponent().getClassName());
        Activity pdp = Robolectric.buildActivity(PdpActivity.class, next).setup().get();
        CartJobsTest.Companion.waitUntil(() -> AppStart.texts(pdp.getWindow().getDecorView()).contains("Blusa Manga Curta Listrada"));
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
