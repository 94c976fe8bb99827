/*
 * The negative button of the report dialog only dismisses the dialog, so the report built for it
 * is dropped without being written.
 */
package app.consult.listeners;

import android.content.DialogInterface;

import com.selbelia.antecedentespenales.activities.ConsultListActivity;

public class ReportDialogCancelListener implements DialogInterface.OnClickListener {

    public final ConsultListActivity activity;

    public ReportDialogCancelListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
