/*
 * Drives MainActivity, ChooseCountryActivity and ConsultListActivity under Robolectric to check
 * the main grid, the options menu, the share and store intents, and the rule that decides when a
 * tap shows an interstitial before opening its target. Before every test, startMain leaves the
 * remote settings with two default values and nothing activated, marks the device online and
 * starts MainActivity into main. intervalRule is the shared harness every tappable entry goes
 * through. It sets the persisted interstitial counter and swaps the activity's public
 * interstitialAd field by reflection to stage a ready ad, no ad and an ad that fails to display.
 * The retry test steps the main looper's clock to measure backoff delays.
 */
package com.selbelia.antecedentespenales;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.*;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.selbelia.antecedentespenales.activities.*;
import com.selbelia.antecedentespenales.models.*;

import app.consult.listeners.RatingAcceptListener;
import app.main.listeners.UpdateLinkClickListener;
import d.e.a.prefs.InterstitialPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;
import java.util.function.*;

/** Main menu, options menu, interstitial interval rule, ad callbacks. */
public class MainMenuAdsTest extends AppTest {
    MainActivity main;

    @Before
    public void startMain() throws Exception {
        // The remote defaults the splash stores before it opens MainActivity.
        Map<String, String> defaults = Map.of("is_new_user_m", "false", "antecedentes_newest_versionCode", "1");
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Putting null in the activated cache means no fetched value overrides the defaults stored
        // next.
        config.getHandler.activatedConfigsCache.put(null);
        config.defaultConfigsCache.put(new ConfigContainer(new JSONObject(defaults), null, null, null));
        online(true);
        main = start(MainActivity.class, null);
    }

    /**
     * Throws a NullPointerException if the position has not been laid out, since
     * findViewHolderForAdapterPosition then returns null; callers use it only on rows already
     * shown.
     */
    static View row(Activity a, int list, int pos) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(pos).itemView;
    }

    View cell(int pos) {
        return row(main, R.id.recyclerView_main, pos);
    }

    String s(int id) {
        return main.getString(id);
    }

    /**
     * Each evaluation calls next(a) afresh and counts a null intent as not opened; intervalRule
     * uses this to check, right after each tap, whether the target has started yet.
     */
    static BooleanSupplier opens(Activity a, Predicate<Intent> what) {
        return () -> { Intent i = next(a); return i != null && what.test(i); };
    }

    /**
     * Compares only the middle pixel, so bitmaps of different sizes can still be matched.
     */
    static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Below interval: count+1, opens. At it with ad: ad, count 1, opens when hidden; no ad: opens, count kept;
     *  an ad that fails to display: opens, and the next ad loads. */
    static void intervalRule(Activity a, Runnable tap, BooleanSupplier opened) throws Exception {
        var counter = InterstitialPreferences.getInstance(a);
        // n is the interval, read from a string resource; with the count at n - 1, the next tap is
        // still below it.
        int n = Integer.parseInt(a.getString(R.string.show_interstitials_each_x_time));
        counter.setInterstitialCount(n - 1);
        tap.run();
        assertTrue(opened.getAsBoolean());
        // Below the interval the count rises to exactly n and the target opens at once.
        assertEquals(n, counter.getInterstitialCount());
        tap.run();
        // At n, with the activity's own loaded ad, the target does not open yet and the count
        // restarts at 1.
        assertFalse(opened.getAsBoolean());
        assertEquals(1, counter.getInterstitialCount());
        // The target opens only after idling, once the ad has been hidden.
        idle(100);
        assertTrue(opened.getAsBoolean());
        counter.setInterstitialCount(n);
        // getField finds public fields only, so every activity passed in must expose
        // interstitialAd as a public field.
        var field = a.getClass().getField("interstitialAd");
        Object loaded = field.get(a);
        // This ad is never loaded here. The tap must open the target straight away and leave the
        // count at n.
        field.set(a, new MaxInterstitialAd("none", a));
        tap.run();
        assertTrue(opened.getAsBoolean());
        assertEquals(n, counter.getInterstitialCount());
        boolean[] loads = {false};
        // This subclass claims to be ready and, on showAd, calls the activity's onAdDisplayFailed
        // directly, so the activity must implement MaxAdListener; loads records whether a reload
        // was requested.
        field.set(a, new MaxInterstitialAd("fails", a) {
            public boolean isReady() { return true; }
            public void showAd() { ((MaxAdListener) a).onAdDisplayFailed(() -> MaxAdFormat.INTERSTITIAL, () -> "e"); }
            public void loadAd() { loads[0] = true; }
        });
        tap.run();
        // A display failure must still open the target and also start loading the next ad.
        assertTrue(opened.getAsBoolean() && loads[0]);
        // Puts the activity's own ad back, so later steps in the same test still see it.
        field.set(a, loaded);
    }

    @Test
    public void mainScreenShowsNameAndFourEntriesInTwoColumns() {
        assertEquals(s(R.string.app_name), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        int[] icons = {R.drawable.certificado_judicial_buscar, R.drawable.certificado_judicial_chat,
                R.drawable.certificado_judicial_share, R.drawable.certificado_judicial_more_apps};
        int[] titles = {R.string.menu_title_consultar_cedula, R.string.menu_title_rate_app,
                R.string.menu_title_compartir, R.string.menu_title_mas_apps};
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recyclerView_main)).getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            View v = cell(i);
            assertEquals(s(titles[i]), ((TextView) v.findViewById(R.id.titleItemMain)).getText().toString());
            BitmapDrawable icon = (BitmapDrawable) ((ImageView) v.findViewById(R.id.imageItemMain)).getDrawable();
            // Each cell's icon must match the resource at the same index as its title.
            assertEquals(centre(BitmapFactory.decodeResource(main.getResources(), icons[i])), centre(icon.getBitmap()));
        }
        View first = cell(0), second = cell(1), third = cell(2);
        // The first and second cells share a row, with the second to the right. The third starts
        // the next row under the first, which gives two columns.
        assertTrue(second.getTop() == first.getTop() && second.getLeft() > first.getLeft());
        assertTrue(third.getTop() > first.getTop() && third.getLeft() == first.getLeft());
    }

    @Test
    public void consultAndRateEntriesFollowTheInterval() throws Exception {
        // Entry 0 must open ChooseCountryActivity and entry 1 the web store page for this package,
        // both under the interval rule.
        intervalRule(main, () -> cell(0).performClick(),
                opens(main, i -> ChooseCountryActivity.class.getName().equals(i.getComponent().getClassName())));
        intervalRule(main, () -> cell(1).performClick(), opens(main,
                i -> ("https://play.google.com/store/apps/details?id=" + main.getPackageName()).equals(i.getDataString())));
    }

    @Test
    public void shareSendsTextAndUrlMoreAppsFallsBackToDeveloperPage() {
        cell(2).performClick();
        Intent chooser = next(main);
        // Share wraps a plain-text ACTION_SEND intent in a chooser. Its text is the share text
        // followed directly by the store URL.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(s(R.string.share_app_text) + s(R.string.app_store_url), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("app: https://"));
        cell(3).performClick();
        // Robolectric accepts every intent by default, so the first link tried is the one recorded
        // here.
        assertEquals(s(R.string.more_apps_url), next(main).getDataString());
        // Only the developer page resolves, so the market link falls back to it.
        Intent developer = new Intent(Intent.ACTION_VIEW, Uri.parse(s(R.string.developer_play_store_url)));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(developer, new ResolveInfo());
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // that nothing resolves, which sends the more-apps entry down its fallback to the
        // developer page.
        shadowOf(main.getApplication()).checkActivities(true);
        cell(3).performClick();
        assertEquals(developer.getDataString(), next(main).getDataString());
    }

    @Test
    public void storeLinksFallBackToTheMarketApp() {
        ConsultListActivity consults = start(ConsultListActivity.class, new Intent().putExtra("pais", "Chile"));
        // Only the store app's market link resolves.
        String market = "market://details?id=" + main.getPackageName();
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), new ResolveInfo());
        shadowOf(main.getApplication()).checkActivities(true);
        // The web store link no longer resolves, so the rate entry must fall back to the market
        // link.
        cell(1).performClick();
        assertEquals(market, next(main).getDataString());
        // The update listener is given an inflated dialog layout and a null dialog, so its onClick
        // must not use the DialogInterface argument; it too must end on the market link.
        new UpdateLinkClickListener(main, LayoutInflater.from(main).inflate(R.layout.report_item_dialog, null)).onClick(null, 0);
        assertEquals(market, next(main).getDataString());
        // The rating listener starts from the consult list screen, so its intent is looked up on
        // consults, not main.
        new RatingAcceptListener(consults).onClick(null, 0);
        assertEquals(market, next(consults).getDataString());
    }

    @Test
    public void optionsMenuPrivacyHiddenItemsAndExitDialog() throws Exception {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // Log out, home and search must be hidden on this screen, while privacy and exit show.
        assertFalse(menu.findItem(R.id.log_out).isVisible() || menu.findItem(R.id.go_home).isVisible()
                || menu.findItem(R.id.menu_search).isVisible());
        assertTrue(menu.findItem(R.id.privacy_policy).isVisible() && menu.findItem(R.id.exit_app).isVisible());
        shadowOf(main).clickMenuItem(R.id.privacy_policy);
        assertEquals(s(R.string.privacy_policy_link), next(main).getDataString());
        // Each exit dialog that comes up is cancelled, which keeps the screen.
        intervalRule(main, () -> shadowOf(main).clickMenuItem(R.id.exit_app), () -> {
            Dialog d = dialog();
            if (d == null || !d.isShowing()) return false;
            ((AlertDialog) d).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle(0);
            return !d.isShowing() && !main.isFinishing();
        });
        // After the rule, confirming the exit dialog must finish the activity.
        shadowOf(main).clickMenuItem(R.id.exit_app);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void adCallbacksRetryBackoffResetAndReload() throws Exception {
        // Fresh controllers for all three screens, separate from main, each set up through its
        // lifecycle; the looper idles before any of their fields are overwritten.
        List<ActivityController<?>> screens = List.of(Robolectric.buildActivity(MainActivity.class).setup(),
                Robolectric.buildActivity(ChooseCountryActivity.class).setup(),
                Robolectric.buildActivity(ConsultListActivity.class, new Intent().putExtra("pais", "Chile")).setup());
        idle(300);
        var looper = shadowOf(Looper.getMainLooper());
        for (ActivityController<?> c : screens) {
            Activity a = (Activity) c.get();
            MaxAdListener l = (MaxAdListener) a;
            // MainActivity keeps its retry count in retryCount and the other two in
            // interstitialRetryCount; both must be public.
            Field count = a.getClass().getField(a instanceof MainActivity ? "retryCount" : "interstitialRetryCount");
            Field field = a.getClass().getField("interstitialAd");
            for (int before : new int[]{0, 6}) { // 2 s, then 64 s at most
                MaxInterstitialAd ad = new MaxInterstitialAd("retry", a);
                ad.setListener(l);
                field.set(a, ad);
                count.set(a, before);
                l.onAdLoadFailed("retry", () -> "e");
                // A load success reported for a banner must not reset the interstitial retry
                // count, hence the count is still before + 1 afterwards.
                l.onAdLoaded(() -> MaxAdFormat.BANNER);
                assertEquals(before + 1, count.get(a));
                // The delay doubles per retry from one second and is capped at a shift of 6. With
                // before 0, the count is 1 and the delay 1000 << 1 = 2000 ms; with before 6, the
                // count is 7, capped to 1000 << 6 = 64000 ms.
                long delay = 1000L << Math.min(6, before + 1);
                // 100 ms before the delay the retry has not run. 100 ms after it, the ad must be
                // ready and the successful load must have put the count back to 0.
                looper.idleFor(Duration.ofMillis(delay - 100));
                assertFalse(ad.isReady());
                looper.idleFor(Duration.ofMillis(200));
                assertTrue(ad.isReady());
                assertEquals(0, count.get(a));
            }
            // Closing the screen drops its interstitial and the retry still pending.
            MaxInterstitialAd pending = new MaxInterstitialAd("retry", a);
            pending.setListener(l);
            field.set(a, pending);
            l.onAdLoadFailed("retry", () -> "e");
            // The count was back at 0, so this failure schedules a retry after 2000 ms. Idling 3 s
            // after destroy passes that point, and the ad still not being ready shows the retry
            // was dropped.
            c.pause().stop().destroy();
            looper.idleFor(Duration.ofSeconds(3));
            assertFalse(pending.isReady());
        }
        // An unknown pending action when an interstitial closes must end in the error toast rather
        // than opening a screen.
        MainActivity.pendingAction = "unknown";
        main.onAdHidden(() -> MaxAdFormat.INTERSTITIAL);
        assertEquals(s(R.string.error_try_later), toast());
    }

    @Test
    public void countryAndConsultTapsFollowTheInterval() throws Exception {
        // Seeds one country with one consult, so each list has a row at position 0.
        DatabaseReference chile = FirebaseDatabase.getInstance().getReference("paises").child("chile");
        chile.setValue(new CountryModel("Chile", ""));
        chile.child("consults").child("c1").setValue(new ConsultListModel("Registro", "https://x.invalid/r", false));
        ChooseCountryActivity countries = start(ChooseCountryActivity.class, null);
        // The country row passes its name as "pais"; the consult row below passes the consult's
        // URL as "url_consult".
        intervalRule(countries, () -> row(countries, R.id.elegir_pais_recyclerview, 0).performClick(),
                opens(countries, i -> "Chile".equals(i.getStringExtra("pais"))));
        ConsultListActivity consults = start(ConsultListActivity.class, new Intent().putExtra("pais", "Chile"));
        intervalRule(consults, () -> row(consults, R.id.lista_consulta_recyclerview, 0).performClick(),
                opens(consults, i -> "https://x.invalid/r".equals(i.getStringExtra("url_consult"))));
    }
}
