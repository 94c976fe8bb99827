/*
 * Base class for the Robolectric tests. Before each test it clears the process-wide preferences
 * instance and marks the device online. Static helpers wrap the Robolectric shadows to set the
 * network, pump the main looper, start activities, and read the latest started intent, dialog and
 * toast.
 */
package com.selbelia.antecedentespenales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import d.e.a.prefs.InterstitialPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Shared setup of the tests: the app under Robolectric, its network, looper, screens and dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshApp() {
        // The preferences instance is kept per process, but each test has a new application.
        InterstitialPreferences.instance = null;
        // Every test starts online. A test that needs to be offline calls online(false) before
        // starting its screen.
        online(true);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utils.isNetworkConnected return false.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper for the given time, letting background work finish in between. */
    protected static void idle(long millis) {
        // The loop includes millis itself, so idle(300) runs four 100 ms rounds (400 ms) and
        // idle(0) still runs one. The 5 ms real sleep lets other threads post their results.
        for (long t = 0; t <= millis; t += 100) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Wrapped so that callers need not declare InterruptedException.
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, and the 300 ms of idling
        // lets loads finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        return activity;
    }

    protected static Intent next(Activity activity) {
        // Each call takes the next intent off the queue and returns null once none is left, so a
        // second call sees the following intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Dialog dialog() {
        // The most recent dialog, which may already be dismissed.
        return ShadowDialog.getLatestDialog();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
