/*
 * A dialog click handler that opens the activity's newUserUrl through an ACTION_VIEW intent,
 * letting the system choose what shows it. The static helper writes a fixed debug line and then
 * starts the intent only when it is non-null.
 */
package app.consult.core.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selbelia.antecedentespenales.activities.NewActivity;
import com.safedk.android.utils.Logger;

/**
 * Opens the activity's new user URL.
 */
public class NewAppOkListener implements DialogInterface.OnClickListener {

    public final NewActivity activity;

    public NewAppOkListener(NewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The same URL opens whichever button index i arrives, and newUserUrl is read at click
        // time rather than at construction.
        startActivityFromActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.newUserUrl)));
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        // The log line is written even for a null intent, because the check comes after it.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
