package com.cysario.appcea.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * START-5: the launcher routes a first run to the onboarding and a later one to the main screen. The classes are
 * reached by name, so this runs as soon as the start's screens are in the build and is skipped until then.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the same sandbox as AppStart: the native stand-ins load once per JVM
public class StartTest {
    private static final String START = "com.cysario.appcea.ui.activity.presentation.start.StartActivity";
    private static final String ONBOARDING = "com.cysario.appcea.ui.activity.presentation.OnboardingActivity";
    private static final String MAIN = "com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew";

    @Test
    public void firstRunOpensOnboarding() throws Exception {
        assumeTrue("start screens not in the build yet", built(START, ONBOARDING, MAIN));
        List<String> shown = new ArrayList<>();
        AppStart.launch("", shown);
        assertEquals(START, shown.get(0));
        assertEquals(ONBOARDING, shown.get(1));
    }

    @Test
    public void laterRunOpensMain() throws Exception {
        assumeTrue("start screens not in the build yet", built(START, ONBOARDING, MAIN));
        Context context = RuntimeEnvironment.getApplication();
        Object session = Class.forName("com.cysario.appcea.util.SessionManager")
                .getMethod("getInstance", Context.class).invoke(null, context);
        session.getClass().getMethod("setFistAccess").invoke(session);
        List<String> shown = new ArrayList<>();
        AppStart.launch("", shown);
        assertEquals(START, shown.get(0));
        assertEquals(MAIN, shown.get(1));
    }

    private static boolean built(String... names) {
        try {
            for (String name : names) Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
