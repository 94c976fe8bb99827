/*
 * Walks the app screen by screen from the splash activity, for at most ten screens. Once a screen
 * has had time to settle, it prints the visible texts (a showing dialog first, then the activity's
 * own tree) and writes a PNG. It then follows only the first activity intent that screen started,
 * and only if the intent names this app's package. Any other intent is printed and ends the walk.
 */
package com.selbelia.antecedentespenales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbelia.antecedentespenales.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of the start (README): Robolectric plays Android. It starts the launcher activity
 * under the manifest's application and then each activity of this app that the screen on top asks
 * for, printing each screen's texts and saving a PNG of it under target/screens/.
 * Run with `mvn -q test -Dtest=AppStart`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        for (int n = 1; screen != null && n <= 10; n++) {
            // Forty rounds of 250 ms give each screen 10 s of looper time, with a 25 ms real sleep
            // per round so work on other threads can post back.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            show(n, screen);
            // Only the first queued intent is followed; later ones from the same screen are
            // dropped.
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Cleared first, so the loop ends unless an in-app activity is built below.
            screen = null;
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals("com.selbelia.antecedentespenales")) {
                // Loads the class named in the intent; asSubclass throws ClassCastException if it
                // is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            } else if (next != null) {
                System.out.println("== asks the system for: " + next);
            }
        }
    }

    private static void show(int n, Activity screen) throws Exception {
        System.out.println("== Screen " + n + ": " + screen.getClass().getSimpleName()
                + (screen.isFinishing() ? " (finishing)" : ""));
        View root = screen.getWindow().getDecorView();
        // The latest dialog may belong to an earlier screen, and isShowing keeps dismissed ones
        // out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getWindow().getDecorView());
        }
        print(root);
        // Math.max keeps both sides at least 1, since createBitmap throws for a zero size when the
        // decor view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, a third screen that is ChatLoginActivity is saved as
        // target/screens/3-ChatLoginActivity.png, and mkdirs creates the folder.
        File file = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void print(View view) {
        // isShown is false for children of hidden parents too, so returning here skips the whole
        // hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Texts print depth-first in child order, and empty ones are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
