/*
 * Robolectric tests over the database screens, using a seeded test database: country list, consult
 * list, reports, the rate dialog and the web view. Helpers tap rows with the ad counter primed,
 * type into the toolbar SearchView, read a database path back as plain maps, and click dialog
 * buttons. Each helper is followed by looper idling so results land before the assertions.
 */
package com.selbelia.antecedentespenales;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.*;
import com.google.firebase.database.core.ValueEventRegistration;
import com.selbelia.antecedentespenales.activities.*;

import app.consult.listeners.ConsultListLoadListener;
import d.e.a.prefs.InterstitialPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/** Countries, consults, reports, rating, web view. */
public class DatabaseJobsTest extends AppTest {

    @Before
    public void seed() {
        // The seed path is a process-wide system property, so it is cleared after each test to
        // keep it away from other test classes.
        System.setProperty("database.seed", "stubs/seed.json");
    }

    @After
    public void unseed() {
        System.clearProperty("database.seed");
    }

    /** Taps a row (or its child view) with the ad counter set so the tap opens at once. */
    static void tap(RecyclerView rv, int pos, int child) {
        InterstitialPreferences.getInstance(app()).setInterstitialCount(1);
        // If there is no holder because the list has not been laid out, it is measured and laid
        // out at 480 by 800 to create one.
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
        }
        // A child value of 0 means the row itself; any other value is the id of a view inside the
        // row.
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        (child == 0 ? row : row.findViewById(child)).performClick();
        idle(100);
    }

    static void search(Activity a, int toolbar, String q) {
        // setQuery with submit false fires only the query text change, which is what filters the
        // list.
        Toolbar t = a.findViewById(toolbar);
        ((SearchView) t.getMenu().findItem(R.id.menu_search).getActionView()).setQuery(q, false);
    }

    static Object read(String path) {
        Object[] out = new Object[1];
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference(path);
        // The result is the raw node value: a Map for an object node, or null when the path is
        // missing, which rateNoFeedback relies on.
        ref.addEventRegistration(new ValueEventRegistration(ref.repo, new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { out[0] = s.node.node.getValue(); }
            public void onCancelled(DatabaseError e) { }
        }, ref.getSpec()));
        idle(0);
        return out[0];
    }

    static Intent consults(String country) {
        return new Intent(app(), ConsultListActivity.class).putExtra("pais", country);
    }

    static void button(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        idle(100);
    }

    static boolean voted() {
        // Reads as false when never set.
        return InterstitialPreferences.getInstance(app()).preferences.getBoolean("user_voted", false);
    }

    @Test
    public void countries() {
        ChooseCountryActivity a = start(ChooseCountryActivity.class, null);
        assertEquals(View.GONE, a.loadingBar.getVisibility());
        // The seed holds three countries.
        assertEquals(3, a.adapter.getItemCount());

        // Filtering ignores case, so cHI leaves only Chile.
        search(a, R.id.toolbar_elegir_pais, "cHI");
        assertEquals(1, a.adapter.getItemCount());
        tap(a.recyclerView, 0, 0);
        assertEquals("Chile", next(a).getStringExtra("pais"));

        search(a, R.id.toolbar_elegir_pais, "");
        assertEquals(3, a.adapter.getItemCount());
        // The button inside row 2 also opens ConsultListActivity, here for Colombia.
        tap(a.recyclerView, 2, R.id.consultar_btn);
        Intent i = next(a);
        assertEquals(ConsultListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Colombia", i.getStringExtra("pais"));

        // Offline before the screen starts: the no-connection view shows and the loading bar stays
        // hidden.
        online(false);
        a = start(ChooseCountryActivity.class, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_internet_connection).getVisibility());
        assertEquals(View.GONE, a.loadingBar.getVisibility());
    }

    @Test
    public void consults() {
        ConsultListActivity a = start(ConsultListActivity.class, consults("Argentina"));
        assertEquals(2, a.adapter.getItemCount());

        // The single row left by CONSULTA opens outside the app with ACTION_VIEW and a toast. The
        // first unfiltered row opens in WebViewActivity, so the target depends on the consult.
        search(a, R.id.toolbar_lista_consulta, "CONSULTA");
        tap(a.recyclerView, 0, 0);
        Intent i = next(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://www.argentina.gob.ar/justicia/reincidencia/consultar-tramite", i.getDataString());
        assertEquals(a.getString(R.string.accesing_the_website_text), toast());

        search(a, R.id.toolbar_lista_consulta, "");
        tap(a.recyclerView, 0, 0);
        i = next(a);
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://www.argentina.gob.ar/justicia/reincidencia/antecedentespenales", i.getStringExtra("url_consult"));

        // Cancelling the load shows the error toast.
        new ConsultListLoadListener(a).onCancelled(new DatabaseError());
        assertEquals(a.getString(R.string.error_loading_data_text), toast());

        online(false);
        a = start(ConsultListActivity.class, consults("Argentina"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_internet_connection_consults).getVisibility());
        assertEquals(a.getString(R.string.no_internet_connection), toast());
    }

    @Test
    public void report() {
        ConsultListActivity a = start(ConsultListActivity.class, consults("Chile"));
        // ok runs 1 then 0. The first round sends with the positive button and the second cancels
        // with the negative, so the last toast is the sent message and exactly one report is
        // stored.
        for (int ok = 1; ok >= 0; ok--) {
            tap(a.recyclerView, 1, R.id.textViewOptions);
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_report_not_working, 0);
            idle(100);
            // Row 1 of Chile is Verificación de certificados, and the dialog shows its name, title
            // and message.
            assertEquals("Verificación de certificados", ((TextView) dialog().findViewById(R.id.dialogConsultName)).getText().toString());
            assertEquals(a.getString(R.string.menu_report_not_working), ((TextView) dialog().findViewById(R.id.dialogTitle)).getText().toString());
            assertEquals(a.getString(R.string.report_dialog_message), ((TextView) dialog().findViewById(R.id.dialogMessage)).getText().toString());
            ((EditText) dialog().findViewById(R.id.userInputDialog)).setText("No carga");
            button(ok == 1 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
        }
        assertEquals(a.getString(R.string.report_dialog_sent_message), toast());
        Map<String, Map<String, Object>> reports = (Map) read("ItemReport");
        assertEquals(1, reports.size()); // Cancel stored nothing
        Map<String, Object> r = reports.values().iterator().next();
        assertEquals("Chile", r.get("country"));
        assertEquals("Verificación de certificados", r.get("consultName"));
        assertEquals("https://www.registrocivil.cl/principal/servicios-en-linea/verificar-certificado", r.get("consultUrl"));
        assertEquals("No carga", r.get("userComment"));
        assertNotNull(r.get("reportDate"));
    }

    /** Taps a consult, pauses the screen, and checks the rate dialog comes 2 s later. */
    static void rateDialog(ActivityController<ConsultListActivity> c) {
        // Timing after the pause: idle(1700) runs 18 rounds (1800 ms) with no dialog, then
        // idle(300) adds 400 ms, reaching 2200 ms, by which point the dialog shows.
        c.resume();
        tap(c.get().recyclerView, 0, 0);
        c.pause();
        idle(1700);
        assertFalse(dialog() != null && dialog().isShowing());
        idle(300);
        assertEquals(c.get().getString(R.string.rate_dialog_title), ((TextView) dialog().findViewById(R.id.dialogTitle)).getText().toString());
    }

    static ActivityController<ConsultListActivity> consultScreen() {
        // Returns the controller so the tests drive resume, pause and destroy themselves.
        ActivityController<ConsultListActivity> c = Robolectric.buildActivity(ConsultListActivity.class, consults("Chile")).setup();
        idle(300);
        return c;
    }

    @Test
    public void rateYes() {
        ActivityController<ConsultListActivity> c = consultScreen();
        rateDialog(c);
        // button reads the latest dialog each time, so the second click acts on whichever dialog
        // the first one left as latest.
        button(AlertDialog.BUTTON_POSITIVE);
        button(AlertDialog.BUTTON_POSITIVE);
        assertTrue(voted());
        Intent i = next(c.get());
        while (i.getAction() == null) i = next(c.get()); // the WebView of the tap comes first
        assertEquals("https://play.google.com/store/apps/details?id=com.selbelia.antecedentespenales", i.getDataString());

        // After voting, another tap and pause leave the latest dialog unchanged, meaning no new
        // rate dialog appears.
        Object shown = dialog();
        c.resume();
        tap(c.get().recyclerView, 0, 0);
        c.pause();
        idle(2500);
        assertSame(shown, dialog()); // voted: no more rating
    }

    @Test
    public void rateDialogIsDroppedWhenTheScreenCloses() {
        ActivityController<ConsultListActivity> c = consultScreen();
        c.resume();
        tap(c.get().recyclerView, 0, 0);
        // The screen is destroyed before the delay runs out, so no dialog appears at all.
        c.pause().stop().destroy();
        idle(2500);
        assertNull(dialog());
    }

    @Test
    public void rateNoFeedback() {
        ActivityController<ConsultListActivity> c = consultScreen();
        rateDialog(c);
        // The negative button leads to the feedback input dialog.
        button(AlertDialog.BUTTON_NEGATIVE);
        button(AlertDialog.BUTTON_POSITIVE); // send with nothing typed
        assertEquals(c.get().getString(R.string.chat_debes_escribir_un_mensaje), toast());
        // Nothing was written, so the appFeedback path reads as null.
        assertNull(read("appFeedback"));

        // Cleared so the rate dialog can come back for the second round on the same screen.
        InterstitialPreferences.getInstance(app()).setUserVoted(false);
        rateDialog(c);
        button(AlertDialog.BUTTON_NEGATIVE);
        ((EditText) dialog().findViewById(R.id.userInputDialog)).setText("Más países");
        button(AlertDialog.BUTTON_POSITIVE);
        assertTrue(voted());
        Map<String, Map<String, Object>> all = (Map) read("appFeedback");
        assertEquals(1, all.size());
        String id = all.keySet().iterator().next();
        // The stored messageId equals its key.
        assertEquals(id, all.get(id).get("messageId"));
        assertEquals("Más países", all.get(id).get("messageText"));
    }

    @Test
    public void webView() {
        String url = "https://example.invalid/consulta";
        WebViewActivity a = start(WebViewActivity.class, new Intent(app(), WebViewActivity.class).putExtra("url_consult", url));
        ShadowWebView w = shadowOf(a.webView);
        assertEquals(url, w.getLastLoadedUrl());
        assertTrue(a.webView.getSettings().getJavaScriptEnabled());
        assertTrue(a.webView.getSettings().supportZoom());
        assertTrue(a.webView.getSettings().getBuiltInZoomControls());
        // Called by hand because no page actually loads here; it must hide the loading bar.
        w.getWebViewClient().onPageFinished(a.webView, url);
        assertEquals(View.GONE, a.loadingBar.getVisibility());
    }
}
