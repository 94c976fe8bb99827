package app.main.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.selbelia.antecedentespenales.MainActivity;
import com.selbelia.antecedentespenales.R;
import com.safedk.android.utils.Logger;

/**
 * Opens this app's store page. The URL is the update link resource with the package name appended;
 * when nothing opens it, the store app's market link is tried.
 */
public class UpdateLinkClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final View view;

    public UpdateLinkClickListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        EditText userInput = view.findViewById(R.id.userInputDialog);
        // The package name is appended as is, so the resource must end where it belongs, e.g.
        // "...?id=" + "a.b" gives "...?id=a.b".
        Uri devUri = Uri.parse(activity.getResources().getString(R.string.updater_go_to_update_link) + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, devUri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivityFromActivity(activity, goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivityFromActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // ActivityNotFoundException propagates to the caller's catch.
        activity.startActivity(intent);
    }

}
