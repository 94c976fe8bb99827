/*
 * Tests the chat screen against the test Firebase auth and database. Every test starts and ends
 * signed out. A signed-in chat is made by setting currentUser directly, while the sign-in path
 * runs the KickoffActivity the chat asks for and hands its result back by hand. Messages are
 * checked both in the list adapter and by reading the stored Messages node.
 */
package com.selbelia.antecedentespenales;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;
import com.selbelia.antecedentespenales.chat.ChatLoginActivity;
import com.selbelia.antecedentespenales.chat.ChatMessageModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

/** The chat behind sign-in. */
public class ChatJobsTest extends AppTest {

    @Before
    @After
    public void signOut() {
        // Runs before and after each test, so a signed-in user never carries over from one test to
        // the next.
        FirebaseAuth.getInstance().signOut();
    }

    /** Runs the sign-in screen the chat asked for (OK as Ana, or back) and hands its result to the chat. */
    private static void signIn(ChatLoginActivity chat, boolean ok) {
        // The chat's first started intent must be the sign-in screen; this fails if the chat
        // started nothing.
        Intent asked = next(chat);
        assertEquals(KickoffActivity.class.getName(), asked.getComponent().getClassName());
        Activity kickoff = Robolectric.buildActivity(KickoffActivity.class, asked).setup().get();
        if (ok) {
            // The form is the first child of the content view. Its child 0 is the name field and
            // child 1 is the button that completes sign-in.
            ViewGroup form = (ViewGroup) ((ViewGroup) kickoff.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(0)).setText("Ana");
            form.getChildAt(1).performClick();
        } else {
            kickoff.onBackPressed();
        }
        // Robolectric does not pass results between activities, so the kickoff's result code and
        // data are delivered to the chat here.
        shadowOf(chat).receiveResult(asked, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        idle(100);
    }

    private static boolean logOutShown(ChatLoginActivity chat) {
        // Forces the options menu to rebuild, and idle(0) lets the posted rebuild run, so
        // visibility matches the current sign-in state.
        chat.invalidateOptionsMenu();
        idle(0);
        return ((Toolbar) chat.findViewById(R.id.chat_toolbar2)).getMenu().findItem(R.id.log_out).isVisible();
    }

    /** The stored Messages node, read through the database API. */
    @SuppressWarnings("unchecked")
    private static TreeMap<String, Map<String, Object>> messages() {
        Object[] box = new Object[1];
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Messages");
        // The listener copies the raw node value into box, and idle(0) lets it fire before the
        // value is read.
        ref.addEventRegistration(new ValueEventRegistration(ref.repo, new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { box[0] = s.node.node.getValue(); }
            public void onCancelled(DatabaseError e) { }
        }, ref));
        idle(0);
        // TreeMap sorts by key, and push keys sort in push order, so lastEntry is the newest
        // message.
        return new TreeMap<>((Map<String, Map<String, Object>>) box[0]);
    }

    @Test
    public void signedOutChatStartsSignInAndClosesWhenItFails() {
        ChatLoginActivity chat = start(ChatLoginActivity.class, null);
        // While signed out, the log-out item stays hidden until sign-in succeeds.
        assertFalse(logOutShown(chat));
        signIn(chat, true);
        assertEquals("Sesión iniciada", toast());
        assertEquals("Ana", FirebaseAuth.getInstance().currentUser.userInfo.displayName);
        assertFalse(chat.isFinishing());
        assertTrue(logOutShown(chat));

        FirebaseAuth.getInstance().signOut();
        ChatLoginActivity other = start(ChatLoginActivity.class, null);
        // Backing out of sign-in gives a failure toast and closes the chat.
        signIn(other, false);
        assertEquals("No se pudo iniciar sesión", toast());
        assertTrue(other.isFinishing());
    }

    private static ChatLoginActivity signedInChat(String name) {
        FirebaseAuth.getInstance().currentUser = new FirebaseUser();
        FirebaseAuth.getInstance().currentUser.userInfo.displayName = name;
        ChatLoginActivity chat = start(ChatLoginActivity.class, null);
        // With a user already set, the chat must not ask for sign-in.
        assertNull(next(chat));
        return chat;
    }

    private static void send(ChatLoginActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.input)).setText(text);
        chat.findViewById(R.id.fab).performClick();
        idle(100);
    }

    @Test
    public void sendStoresMessageAndListShowsLast100() {
        // Stores 150 messages, m0 to m149, before the chat opens.
        for (int i = 0; i < 150; i++) FirebaseDatabase.getInstance().getReference("Messages").push().setValue(new ChatMessageModel(null, "m" + i, "Bo", "d"));
        ChatLoginActivity chat = signedInChat("Ana");
        RecyclerView.Adapter<RecyclerView.ViewHolder> list = chat.messageList.getAdapter();
        // Only the last 100 are listed: m50 to m149.
        assertEquals(100, list.getItemCount());

        send(chat, "");
        assertEquals("Debes escribir un mensaje", toast());
        // The empty send shows a toast and stores nothing.
        assertEquals(150, messages().size());

        send(chat, "hola");
        Map.Entry<String, Map<String, Object>> last = messages().lastEntry();
        assertEquals(151, messages().size());
        // The stored messageId equals its push key.
        assertEquals(last.getKey(), last.getValue().get("messageId"));
        assertEquals("hola", last.getValue().get("messageText"));
        assertEquals("Ana", last.getValue().get("messageUser"));
        assertNotNull(last.getValue().get("messageTime"));
        assertEquals("", text(chat, R.id.input));
        // After "hola" there are 151 messages and the list still holds 100, so the window moves by
        // one: position 0 is m51 and position 99 is hola.
        assertEquals(100, list.getItemCount());
        RecyclerView.ViewHolder row = list.createViewHolder(chat.messageList, 0);
        list.bindViewHolder(row, 99);
        assertEquals("hola", ((TextView) row.itemView.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("Ana", ((TextView) row.itemView.findViewById(R.id.tv_email)).getText().toString());
        list.bindViewHolder(row, 0);
        assertEquals("m51", ((TextView) row.itemView.findViewById(R.id.tv_message)).getText().toString());

        // With no display name, the sender is stored as NN.
        FirebaseAuth.getInstance().currentUser.userInfo.displayName = null;
        send(chat, "chau");
        assertEquals("NN", messages().lastEntry().getValue().get("messageUser"));
    }

    @Test
    public void logOutSignsOutAndClosesAndHomeCloses() {
        ChatLoginActivity home = signedInChat("Ana");
        // go_home closes the chat but leaves the user signed in.
        shadowOf(home).clickMenuItem(R.id.go_home);
        assertTrue(home.isFinishing());
        assertNotNull(FirebaseAuth.getInstance().currentUser);

        // Log-out runs once without and once with a Play services package installed. Both paths
        // must sign out, show the toast and close.
        for (boolean playServices : new boolean[]{false, true}) {
            if (playServices) {
                PackageInfo gms = new PackageInfo();
                gms.packageName = "com.google.android.gms";
                shadowOf(app().getPackageManager()).installPackage(gms);
            }
            // Reset so the toast checked below comes from this round.
            ShadowToast.reset();
            ChatLoginActivity chat = signedInChat("Ana");
            assertTrue(logOutShown(chat));
            shadowOf(chat).clickMenuItem(R.id.log_out);
            idle(300);
            assertNull(FirebaseAuth.getInstance().currentUser);
            assertEquals("Sesión cerrada", toast());
            assertTrue(chat.isFinishing());
        }
    }
}
