/*
 * Sends the text typed in the feedback dialog to the database as a FeedbackMessageModel. The
 * message id is a push name generated from the repo's server clock. The date is stamped in the
 * default locale, and the model is written at appFeedback/<id> through a DatabaseReference built
 * on the shared repo. An empty message only shows a toast and writes nothing.
 */
package app.consult.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.PushIdGenerator;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.snapshot.ChildKey;
import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.activities.ConsultListActivity;
import com.selbelia.antecedentespenales.models.FeedbackMessageModel;

import d.e.a.prefs.InterstitialPreferences;
import text.format.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FeedbackSendListener implements DialogInterface.OnClickListener {

    public final View view;
    public final ConsultListActivity activity;

    public FeedbackSendListener(ConsultListActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        InterstitialPreferences interstitialPreferences = InterstitialPreferences.getInstance(activity.context);
        // The voted flag is set before the input is checked, so even an empty submission marks the
        // user as voted.
        interstitialPreferences.setUserVoted(true);
        EditText userInput = view.findViewById(R.id.userInputDialog);
        String message = userInput.getText().toString();
        Context context = activity.context;
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // ensureRepo runs first so the repo field is set up before it is read below.
        database.ensureRepo();
        Repo repo = database.repo;
        Path rootPath = Path.EMPTY;
        // Only the exact empty string is rejected; a message made only of spaces is still sent.
        if (message.equals("")) {
            Toast.makeText(context, R.string.chat_debes_escribir_un_mensaje, Toast.LENGTH_SHORT).show();
        } else {
            Locale locale = Locale.getDefault();
            String date = new SimpleDateFormat("dd MMM yyyy 'at' HH:mm:ss z", locale).format(new Date());
            // Generate a new push key to use as the message id
            Path pushPath = rootPath.child(ChildKey.fromString(PushIdGenerator.generatePushChildName(repo.serverClock.millis())));
            // The push path has exactly one segment, so getBack returns it and the key is the
            // generated push name.
            String pushKey = pushPath.isEmpty() ? null : pushPath.getBack().key;
            FeedbackMessageModel model = new FeedbackMessageModel(pushKey, message, date);
            Log.i("FeedbackSender", StringHelper.newBuilder("feedback: ").append(model.toString()).toString());
            // Store the message under appFeedback/<messageId>
            if (rootPath.isEmpty()) {
                Validation.validateRootPathString("appFeedback");
            } else {
                Validation.validatePathString("appFeedback");
            }
            Path feedbackPath = rootPath.child(new Path("appFeedback"));
            String messageId = model.getMessageId();
            // A null id read back from the model aborts with a NullPointerException before
            // anything is written.
            if (messageId == null) {
                throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
            }
            if (feedbackPath.isEmpty()) {
                Validation.validateRootPathString(messageId);
            } else {
                Validation.validatePathString(messageId);
            }
            Path messagePath = feedbackPath.child(new Path(messageId));
            // The write is asynchronous and its result is not observed, so a failed write is not
            // reported to the user.
            new DatabaseReference(repo, messagePath).setValue(model);
        }
    }
}
