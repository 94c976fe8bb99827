/*
 * Chat screen backed by the Realtime Database node "Messages". On creation it starts the
 * FirebaseUI email sign-in when no user is signed in. It lists the last 100 messages through a
 * FirebaseRecyclerAdapter that listens only between onStart and onStop. The send button pushes a
 * ChatMessageModel keyed by a generated push id. The options menu returns home or signs out. The
 * signedIn flag, set by onCreate and the sign-in result and cleared on sign-out, decides whether
 * the log-out item is shown.
 */
package com.selbelia.antecedentespenales.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.AuthFlowParams;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.DisableAutoSignInContinuation;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.SignOutContinuation;
import com.firebase.ui.database.ClassSnapshotParser;
import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.activities.GlobalActivity;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.auth_api.DisableAutoSignInCall;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QueryParams;
import com.safedk.android.utils.Logger;

import app.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatLoginActivity extends AppCompatActivity {

    /**
     * Request code passed with the sign-in intent and matched in onActivityResult.
     */
    private static final int RC_SIGN_IN = 1;

    public DatabaseReference database;
    public FloatingActionButton sendButton;
    public Context context;
    /**
     * Read by onPrepareOptionsMenu to show or hide the log-out item.
     */
    public boolean signedIn = false;
    public RecyclerView messageList;
    public FirebaseRecyclerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_login);

        GlobalActivity globalApp = (GlobalActivity) getApplicationContext();
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // ensureRepo must run first because the root reference below is built from the repo field
        // it sets up.
        firebaseDatabase.ensureRepo();
        // Reference to the database root (empty path); messages are written and read under its
        // "Messages" child.
        database = new DatabaseReference(firebaseDatabase.repo, Path.EMPTY);
        context = this;
        sendButton = findViewById(R.id.fab);

        Toolbar toolbar = findViewById(R.id.chat_toolbar2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.chat_toolbar_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false); // gets rid of back button

        FirebaseAuth fireBaseAuth = FirebaseAuth.getInstance();

        // With no current user the sign-in flow starts, but the rest of the screen is still built;
        // a failed or cancelled sign-in finishes the activity in onActivityResult.
        if (fireBaseAuth.currentUser == null){
            signIn();
        }else {
            signedIn = true;
        }

        // Add Message
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The input field is looked up on each click and read at that moment.
                EditText input = findViewById(R.id.input);
                String message = input.getText().toString();
                sendMessage(ChatLoginActivity.this, message, input);

            }
        });

        // Display the list of messages
        messageList = findViewById(R.id.list_of_messages_rv);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        // Stacking from the end keeps the list anchored at the bottom, where the newest messages
        // appear.
        manager.setStackFromEnd(true);
        messageList.setLayoutManager(manager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(messageList.getContext(),
                manager.getOrientation());
        messageList.addItemDecoration(dividerItemDecoration);

        // Only the last 100 messages
        Query messagesQuery = database.child("Messages");
        // Rejects a query that already has a limit, then copies every parameter into a new
        // QueryParams and overrides limit to 100 and viewFrom to RIGHT. This is a limit-to-last
        // query, so with the default key order and time-ordered push ids it keeps the 100 most
        // recent messages.
        if (messagesQuery.params.hasLimit()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        QueryParams previousParams = messagesQuery.params;
        QueryParams queryParams = new QueryParams();
        queryParams.limit = previousParams.limit;
        queryParams.indexStartValue = previousParams.indexStartValue;
        queryParams.indexStartName = previousParams.indexStartName;
        queryParams.indexEndValue = previousParams.indexEndValue;
        queryParams.indexEndName = previousParams.indexEndName;
        queryParams.viewFrom = previousParams.viewFrom;
        queryParams.index = previousParams.index;
        queryParams.limit = 100;
        queryParams.viewFrom = QueryParams.ViewFrom.RIGHT;
        Query query = new Query(messagesQuery.repo, messagesQuery.path, queryParams, messagesQuery.orderByCalled);

        // Each child snapshot is converted to a ChatMessageModel; FirebaseArray keeps the
        // snapshots in query order and feeds the adapter.
        ClassSnapshotParser parser = new ClassSnapshotParser<>(ChatMessageModel.class);
        FirebaseArray snapshots = new FirebaseArray<>(query, parser);
        FirebaseRecyclerOptions options = new FirebaseRecyclerOptions<>(snapshots, null, null);

        adapter = new FirebaseRecyclerAdapter<ChatMessageModel, ChatMessageViewHolder>(options) {

            // The sender name goes into the view named emailView and the message text into
            // messageView.
            public void populateViewHolder(ChatMessageViewHolder viewHolder,
                                              ChatMessageModel model) {
                viewHolder.emailView.setText(model.getMessageUser());
                viewHolder.messageView.setText(model.getMessageText());
            }

            @NonNull
            @Override
            public ChatMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The view type is ignored, so every row uses the chat_item layout.
                return createViewHolder(parent);
            }

            public ChatMessageViewHolder createViewHolder(ViewGroup parent) {
                // Inflate the chat_item layout for each message
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.chat_item, parent, false);

                return new ChatMessageViewHolder(view);
            }
        };

        messageList.setAdapter(adapter);

    }

    public static void sendMessage(final ChatLoginActivity activity, final String message, final EditText input){

        // Only the exact empty string is refused with a toast; a message of two spaces has length
        // 2 and is sent.
        if (message.equals("")){
            Toast.makeText(activity.context, R.string.chat_debes_escribir_un_mensaje, Toast.LENGTH_SHORT).show();
        }else{
            // Read the input field and push a new instance
            // of ChatMessage to the Firebase database
            final String userName;
            // Requires a signed-in user because currentUser is dereferenced; a null display name
            // becomes "NN".
            if (FirebaseAuth.getInstance().currentUser.userInfo.displayName != null){
                userName = FirebaseAuth.getInstance().currentUser.userInfo.displayName;
            }else {
                userName = "NN";
            }
            // Get the date and time the message was sent
            String dateString = new SimpleDateFormat("dd MMM yyyy 'at' HH:mm:ss z", Locale.getDefault()).format(new Date());

            // push() on the root only generates a unique, time-ordered key without writing
            // anything; that key becomes the message id under "Messages".
            final ChatMessageModel chatMessage = new ChatMessageModel(activity.database.push().getKey(), message, userName, dateString);
            // Writes the whole model under Messages/<id> without waiting for the result, so the
            // input is cleared even if the write later fails.
            activity.database.child("Messages").child(chatMessage.getMessageId()).setValue(chatMessage);
            input.setText("");
            // Scrolls toward the end of the list after the new message is queued.
            activity.messageList.smoothScrollToPosition(activity.adapter.getItemCount());

        }

    }

    private void signIn() {

        AuthUI authUi = AuthUI.getInstance();
        List<AuthUI.IdpConfig> providers = new ArrayList<>();
        // FirebaseUI's own theme is used for the sign-in screens.
        int customTheme = com.firebase.ui.auth.R.style.FirebaseUI; // Set your own theme here
        // Email sign-in when no provider is set
        if (providers.isEmpty()) {
            // The list has just been created and is empty, so email sign-in is the provider used.
            providers.add(new AuthUI.IdpConfig.EmailBuilder().build());
        }

        authUi.app.checkNotDeleted();
        Context appContext = authUi.app.applicationContext;
        authUi.app.checkNotDeleted();
        String appName = authUi.app.name;
        // Builds the FirebaseUI flow parameters directly from the app's name, context, providers
        // and theme, and starts KickoffActivity for a result with RC_SIGN_IN.
        Intent intent = KickoffActivity.createIntent(appContext,
                new AuthFlowParams(appName, providers, null, customTheme,
                        -1, null, null, true, true, false, false,
                        false, null, null, null));
        safedkStartActivityForResult(this, intent, RC_SIGN_IN);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the sign-in request is handled; any result other than RESULT_OK, including the user
        // backing out, shows a toast and closes the chat.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(context, R.string.chat_succesfull_sign_in, Toast.LENGTH_SHORT).show();
                signedIn = true;

            } else {

                Toast.makeText(context, R.string.chat_unsuccesfull_sign_in, Toast.LENGTH_SHORT).show();
                finish();

            }
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every item, handled or not, returns true.
        if (id == R.id.go_home) {
            finish();
        } else if (id == R.id.log_out){

            AuthUI authUi = AuthUI.getInstance();
            // A result of 0 means Google Play services is available; otherwise only a warning is
            // logged and sign-out continues.
            boolean playServicesAvailable = GoogleApiAvailability.INSTANCE.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0;
            if (!playServicesAvailable) {
                Log.w("AuthUI", "Google Play services not available during signOut");
            }
            // Disable auto sign-in before signing out
            Task disableAutoSignInTask;
            // With Play services, the credentials client disables automatic sign-in; without it an
            // already completed task stands in, so the steps after it never wait on Play services.
            if (playServicesAvailable) {
                GoogleApi signInClient = Utils.getCredentialsClient(this);
                GoogleApiClient client = signInClient.asGoogleApiClient();
                Preconditions.checkNotNull(client, "client must not be null");
                disableAutoSignInTask = PendingResultUtil.toVoidTask(client.execute(new DisableAutoSignInCall(client)));
            } else {
                disableAutoSignInTask = Tasks.forResult(null);
            }
            disableAutoSignInTask.continueWith(new DisableAutoSignInContinuation(authUi));
            // Sign-out runs after both the identity-provider sign-outs and the auto sign-in step
            // have completed, then SignOutContinuation finishes it.
            Task signOutTask = Tasks.whenAll(authUi.signOutIdps(this), disableAutoSignInTask).continueWith(new SignOutContinuation(authUi));
            ((TaskImpl) signOutTask).addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {

                            Toast.makeText(context, R.string.chat_sign_out_message, Toast.LENGTH_SHORT).show();
                            signedIn = false;
                            finish();

                        }
                    });
        }

        return true;
    }

    public boolean onPrepareOptionsMenu(Menu menu) {

        // Log-out is offered only while signedIn is true; the other three items are always hidden
        // on this screen.
        menu.findItem(R.id.log_out).setVisible(signedIn);
        menu.findItem(R.id.exit_app).setVisible(false);
        menu.findItem(R.id.menu_search).setVisible(false);
        menu.findItem(R.id.privacy_policy).setVisible(false);
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The adapter built in onCreate starts receiving database updates here and stops in
        // onStop, so the list only updates while the activity is visible.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }

    // Logs the call for SafeDK before starting the activity
    public static void safedkStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        // The call is logged first; a null intent then returns without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public class ChatMessageViewHolder extends RecyclerView.ViewHolder {

        public TextView messageView;
        public TextView emailView;
        public CardView card;

        // create a constructor
        public ChatMessageViewHolder(View v) {
            super(v);
            card = v.findViewById(R.id.chat_cv);
            emailView = v.findViewById(R.id.tv_email);
            messageView = v.findViewById(R.id.tv_message);

        }
    }
}
