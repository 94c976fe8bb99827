/*
 * Runs the splash screen end to end, then the MainActivity it opens. It checks the interstitial
 * count reset, published remote values layered over defaults, the offline retry, the new-user
 * redirect and the update dialog. main publishes values by writing them to a temporary JSON file
 * and putting its path in the remoteconfig.published system property for the fetch. The remote
 * settings client keeps its caches between tests, so fresh empties both before each test and clear
 * removes the property after it. Within a single test, activated values carry over to later main
 * calls and MainActivity starts.
 */
package com.selbelia.antecedentespenales;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selbelia.antecedentespenales.activities.GlobalActivity;
import com.selbelia.antecedentespenales.activities.NewActivity;
import com.selbelia.antecedentespenales.activities.SplashScreenActivity;

import d.e.a.prefs.InterstitialPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class SplashJobsTest extends AppTest {

    @Before
    public void fresh() {
        // the remote settings client outlives a test: start each with no defaults and nothing activated
        FirebaseRemoteConfig.getInstance().defaultConfigsCache.cachedContainer = null;
        FirebaseRemoteConfig.getInstance().getHandler.activatedConfigsCache.cachedContainer = null;
    }

    @After
    public void clear() {
        System.clearProperty("remoteconfig.published");
    }

    /**
     * Polls up to 50 rounds of 100 ms idle, about 5 s of looper time, so a splash waiting on a
     * delay or a fetch has time to move on. It returns null instead of hanging if nothing starts.
     */
    private static Intent waitNext(Activity a) {
        Intent i = next(a);
        for (int n = 0; i == null && n < 50; n++) {
            idle(100);
            i = next(a);
        }
        return i;
    }

    /** Publishes the values, runs the splash through its fetch and starts the MainActivity it opens. */
    private static MainActivity main(String json) throws Exception {
        File f = File.createTempFile("published", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), json.getBytes("UTF-8"));
        System.setProperty("remoteconfig.published", f.getPath());
        SplashScreenActivity splash = start(SplashScreenActivity.class, null);
        Intent i = waitNext(splash);
        // The splash must hand off to MainActivity and finish itself. The returned MainActivity is
        // started with that very intent, so its extras arrive.
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return start(MainActivity.class, i);
    }

    private static AlertDialog shown() {
        return (AlertDialog) dialog();
    }

    @Test
    public void splashResetsCountLoadsDefaultsFetchesAndOpensMain() throws Exception {
        assertTrue(app() instanceof GlobalActivity);
        // A count of 5 set before the splash must read 2 afterwards, so the splash resets it.
        InterstitialPreferences.getInstance(app()).setInterstitialCount(5);
        main("{\"new_user_url\":\"https://example.test/pub\"}");
        assertEquals(2, InterstitialPreferences.getInstance(app()).getInterstitialCount());
        assertEquals("https://example.test/pub", FirebaseRemoteConfig.getInstance().getString("new_user_url"));
        // The two keys that were not published still read their defaults, so the splash must load
        // defaults as well as the fetched values.
        assertEquals("false", FirebaseRemoteConfig.getInstance().getString("is_new_user_m"));
        assertEquals("1", FirebaseRemoteConfig.getInstance().getString("antecedentes_newest_versionCode"));
    }

    @Test
    public void offlineSplashOffersRetryThatChecksAgainAfterThreeSeconds() {
        online(false);
        SplashScreenActivity splash = start(SplashScreenActivity.class, null);
        View progress = splash.findViewById(R.id.splash_loading_animation);
        View retry = splash.findViewById(R.id.refresh_button);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.almost_done_text).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_no_internet_connection).getVisibility());
        assertEquals(splash.getString(R.string.no_internet_connection), text(splash, R.id.splash_no_internet_connection));
        assertEquals(View.VISIBLE, retry.getVisibility());
        // While offline, the splash starts nothing on its own.
        assertNull(next(splash));

        retry.performClick();
        // Retry reuses the no-connection text view for the loading message and shows the progress
        // view again.
        assertEquals(splash.getString(R.string.loading_text), text(splash, R.id.splash_no_internet_connection));
        assertEquals(View.VISIBLE, progress.getVisibility());
        online(true);
        // 2700 ms is short of the three-second wait, so nothing must have started yet; waitNext
        // then idles past that point.
        idle(2700);
        assertNull(next(splash));
        Intent i = waitNext(splash);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newUserIsSentToNewActivityWhoseDialogOpensOrCloses() throws Exception {
        MainActivity main = main("{\"is_new_user_m\":\"true\",\"new_user_url\":\"https://example.test/new\"}");
        // With the flag true, MainActivity passes the published URL on as "new_user_url" and
        // finishes itself.
        Intent i = next(main);
        assertEquals(NewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://example.test/new", i.getStringExtra("new_user_url"));
        assertTrue(main.isFinishing());

        NewActivity ok = start(NewActivity.class, i);
        // The positive button opens the URL in a view intent. The negative button, below, finishes
        // NewActivity without starting anything.
        shown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent view = next(ok);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.test/new", view.getDataString());

        NewActivity cancel = start(NewActivity.class, i);
        shown().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(cancel.isFinishing());
        assertNull(next(cancel));

        // neither true nor false: the default ("false") decides
        main = main("{\"is_new_user_m\":\"maybe\"}");
        assertNull(next(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void newerVersionShowsUpdateDialogEqualDoesNot() throws Exception {
        // A published code of 1 brings no dialog; 2 does, and its positive button opens the store
        // page for this package.
        main("{\"antecedentes_newest_versionCode\":\"1\"}");
        assertNull(dialog());

        MainActivity main = main("{\"antecedentes_newest_versionCode\":\"2\"}");
        assertTrue(shown().isShowing());
        shown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent store = next(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.selbelia.antecedentespenales",
                store.getDataString());

        // A MainActivity started with a plain intent still shows the update dialog, since the
        // activated value 2 from the previous call lasts until the next test's fresh.
        main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        boolean[] cancelled = {false};
        // Dialog keeps one cancel listener, so the test's replaces any earlier one; it detects
        // that the negative button cancels the dialog instead of only dismissing it.
        shown().setOnCancelListener(d -> cancelled[0] = true);
        shown().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(cancelled[0]);
        assertFalse(shown().isShowing());
        // Cancelling the update leaves MainActivity in place with nothing started.
        assertNull(next(main));
    }
}
