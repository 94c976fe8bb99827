/*
 * Pins down what several helper classes do by calling them directly, with no activity started. It
 * covers how the search ad request builder files its extras and agent, a view-state parcelable's
 * round trip through a parcel, how the auth exceptions pick their message, which failures the auto
 * sign-in continuation swallows, the output of two string helpers, and that the interstitial
 * counter persists through shared preferences. Each test builds its own inputs and asserts on
 * public fields or return values. The only state they touch in common is the static
 * InterstitialPreferences instance, which the last test overwrites before use.
 */
package com.selbelia.antecedentespenales;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.AuthFlowException;
import com.firebase.ui.auth.AuthUIException;
import com.firebase.ui.auth.CredentialAuthException;
import com.firebase.ui.auth.DisableAutoSignInContinuation;
import com.firebase.ui.auth.ViewStateParcelable;
import com.google.android.gms.ads.internal.client.AdRequestParams;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.search.SearchAdRequestBuilder;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.util.Utils;
import d.e.a.adapters.MenuAdapter;
import d.e.a.prefs.InterstitialPreferences;
import text.format.StringHelper;

/** The rules of the app's helper classes that nothing in the app calls. */
public class HelperClassesTest extends AppTest {

    /**
     * Empty implementations whose only role is to give the builder distinct classes to key extras
     * by.
     */
    static class Extras implements NetworkExtras {}
    static class Adapter implements MediationAdapter {}
    static class Event implements CustomEvent {}

    @Test
    public void searchAdRequestKeepsExtrasByClassAndTheAgent() {
        Extras extras = new Extras();
        Bundle adapterExtras = new Bundle(), eventExtras = new Bundle();
        SearchAdRequestBuilder builder = new SearchAdRequestBuilder().addNetworkExtras(extras).addNetworkExtrasBundle(Adapter.class, adapterExtras).addCustomEventExtrasBundle(Event.class, eventExtras).setRequestAgent("agent/1");
        AdRequestParams request = SearchAdRequestBuilder.getParams(builder);
        // assertSame, not assertEquals: the request must hold the very Extras object, filed under
        // its class.
        assertSame(extras, request.networkExtras.get(Extras.class));
        // Adapter bundles are filed inside the adapterExtras bundle under the adapter's class name
        // as a string key.
        assertSame(adapterExtras, request.adapterExtras.getBundle(Adapter.class.getName()));
        // Custom event bundles sit one level deeper. They are filed first under the custom event
        // adapter's class name, then under the event's own class name.
        assertSame(eventExtras, request.adapterExtras.getBundle("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter")
                .getBundle(Event.class.getName()));
        assertEquals("agent/1", SearchAdRequestBuilder.getRequestAgent(builder));
    }

    /**
     * Writes a state with fixed resource ints and the given map into a fresh parcel and reads it
     * back through CREATOR. The distinct values 7 and 9 let callers notice if the two ints are
     * swapped or dropped.
     */
    private static ViewStateParcelable roundTrip(Map<String, Integer> ids) {
        ViewStateParcelable state = new ViewStateParcelable();
        state.layoutRes = 7;
        state.idRes = 9;
        state.viewIds = ids;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding is needed because writing leaves the position after the data, where there is
        // nothing left to read.
        parcel.setDataPosition(0);
        return ViewStateParcelable.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void viewStateSurvivesAParcelEmptyMapIncluded() {
        Map<String, Integer> ids = new HashMap<>();
        ids.put("email", 3);
        ids.put("password", 4);
        ViewStateParcelable back = roundTrip(ids);
        assertEquals(7, back.layoutRes);
        assertEquals(9, back.idRes);
        assertEquals(ids, back.viewIds);
        // An empty map must come back as an empty map, not null, since assertEquals(emptyMap,
        // null) fails.
        assertEquals(Collections.emptyMap(), roundTrip(new HashMap<>()).viewIds);
    }

    @Test
    public void authExceptionsTakeTheCodeMessageUnlessADetailedOneIsGiven() {
        Throwable cause = new IllegalStateException();
        AuthUIException plain = new AuthUIException(1, cause);
        // With only a code, the message is derived from Utils.toFriendlyMessage of that code, and
        // the cause is kept as given.
        assertEquals(Utils.toFriendlyMessage(1), plain.getMessage());
        assertSame(cause, plain.getCause());
        assertEquals(1, plain.errorCode);
        AuthUIException detailed = new AuthUIException(3, "detalle", cause);
        assertEquals("detalle", detailed.getMessage());
        assertEquals(3, detailed.errorCode);
        // AuthFlowException follows the same code-to-message rule and accepts a null cause.
        assertEquals(Utils.toFriendlyMessage(4), new AuthFlowException(4, null).getMessage());
        AuthCredential status = new AuthCredential();
        CredentialAuthException credential = new CredentialAuthException(5, "mensaje", "dominio", "motivo", status);
        assertEquals("mensaje", credential.getMessage());
        assertEquals("dominio", credential.domain);
        assertEquals("motivo", credential.reason);
        assertSame(status, credential.status);
        // Guards the earlier equalities: if every code gave the same friendly text, they would
        // pass without proving the code is used.
        assertNotEquals(Utils.toFriendlyMessage(1), Utils.toFriendlyMessage(4));
    }

    /**
     * Builds a task that is already failed with e, so the continuation gets a finished task with
     * no listener or executor involved.
     */
    private static Task<Object> failed(Exception e) {
        TaskImpl<Object> task = new TaskImpl<>();
        task.setException(e);
        return task;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void disablingAutoSignInToleratesOnlyStatus16() throws Exception {
        // The constructor argument is null here, so then must not need it on any of these paths.
        Continuation continuation = new DisableAutoSignInContinuation(null);
        // Status 16 is swallowed: then returns null instead of throwing, just as it does for a
        // successful task.
        assertNull(continuation.then(failed(new ApiException(16))));
        assertNull(continuation.then(Tasks.forResult(null)));
        // Any other status, and any exception that is not an ApiException, must escape from then.
        for (Exception e : new Exception[]{new ApiException(8), new IllegalStateException()}) {
            try {
                continuation.then(failed(e));
                // fail throws AssertionError, an Error, which the catch of Exception below does
                // not take, so a then that returns normally still fails the test.
                fail("no exception for " + e);
            } catch (Exception expected) {
                // thrown on
            }
        }
    }

    @Test
    public void stringHelperRules() {
        RecyclerView list = new RecyclerView(app());
        list.setAdapter(new MenuAdapter(Collections.emptyList()));
        list.setLayoutManager(new LinearLayoutManager(app()));
        StringBuilder sb = new StringBuilder("Error");
        // appendExceptionLabel must append a space and then the view, adapter, layout manager and
        // context descriptions to what the builder already holds, and return the whole text.
        assertEquals("Error " + list + ", adapter:" + list.getAdapter() + ", layout:" + list.getLayoutManager()
                + ", context:" + app(), StringHelper.appendExceptionLabel(list, sb));
        assertEquals(11, StringHelper.scaleDivideOffset(7, 3, 2, 1));
        // The expected text is the arguments after the first joined in order ("x", 3, ",", 4); the
        // leading 0 does not appear in it.
        assertEquals("x3,4", StringHelper.buildCapacityMixed(0, "x", 3, ",", 4));
    }

    @Test
    public void interstitialCountDefaultsToTwoAndPrefsPersist() {
        InterstitialPreferences.instance = new InterstitialPreferences(null);
        InterstitialPreferences prefs = InterstitialPreferences.getInstance(app());
        assertEquals(2, prefs.getInterstitialCount());
        prefs.setInterstitialCount(5);
        prefs.setUserVoted(true);
        // A second object, built separately from the same context, reads what the first wrote, so
        // the setters must write through to shared preferences and not only to fields.
        InterstitialPreferences other = new InterstitialPreferences(app());
        assertEquals(5, other.getInterstitialCount());
        // Reads the raw key, so the test also fixes the name setUserVoted stores under; false is
        // what comes back if the key is missing.
        assertTrue(other.preferences.getBoolean("user_voted", false));
    }
}
