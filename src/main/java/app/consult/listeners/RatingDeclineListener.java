/*
 * Handles the negative button of the rate prompt by storing false in the voted preference; it does
 * nothing else, and RatingLaterListener stores the same value.
 */
package app.consult.listeners;

import android.content.DialogInterface;

import com.selbelia.antecedentespenales.activities.ConsultListActivity;
import d.e.a.prefs.InterstitialPreferences;

public class RatingDeclineListener implements DialogInterface.OnClickListener {

    public final ConsultListActivity activity;

    public RatingDeclineListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        InterstitialPreferences interstitialPreferences = InterstitialPreferences.getInstance(activity.context);
        interstitialPreferences.setUserVoted(false);
    }
}
