package app.consult.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.activities.ConsultListActivity;
import com.safedk.android.utils.Logger;
import d.e.a.prefs.InterstitialPreferences;

/**
 * Marks the user as voted, then opens this app's store page from the update link plus package
 * name, or the store app's market link when nothing opens that.
 */
public class RatingAcceptListener implements DialogInterface.OnClickListener {

    public final ConsultListActivity activity;

    public RatingAcceptListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        InterstitialPreferences interstitialPreferences = InterstitialPreferences.getInstance(activity.context);
        // Saved before launching, so the vote is kept even if no activity can open the store page.
        interstitialPreferences.setUserVoted(true);
        ConsultListActivity host = activity;
        // The package name is appended as is, e.g. "...?id=" + "a.b" gives "...?id=a.b".
        Uri devUri = Uri.parse(host.getResources().getString(R.string.updater_go_to_update_link) + host.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, devUri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivityFromActivity(host, goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivityFromActivity(host, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + host.getPackageName())));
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
