/*
 * Dialog button listener that finishes the given NewActivity whichever button was pressed, since
 * onClick ignores both dialog and which.
 */
package app.consult.listeners;

import android.content.DialogInterface;

import com.selbelia.antecedentespenales.activities.NewActivity;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final NewActivity activity;

    public FinishOnClickListener(NewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
