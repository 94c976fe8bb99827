/*
 * Completes a report when the dialog's positive button is pressed. It copies the comment text into
 * the model, writes the model under itemReportRef at its own report id, and then shows a sent
 * toast.
 */
package app.consult.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.activities.ConsultListActivity;
import com.selbelia.antecedentespenales.models.ReportItemModel;

public class ReportDialogOkListener implements DialogInterface.OnClickListener {

    public final ConsultListActivity activity;
    public final ReportItemModel model;
    public final EditText input;

    public ReportDialogOkListener(ConsultListActivity activity, ReportItemModel model, EditText input) {
        this.activity = activity;
        this.model = model;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        model.setUserComment(input.getText().toString());
        try {
            model.setUserComment(input.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            // If reading the text throws, the comment becomes a fixed fallback string.
            model.setUserComment("NNNNNNN");
        }
        // The child key is the report id set when the report was built, so each report is its own
        // node; the toast appears without waiting for the write to finish.
        activity.itemReportRef.child(model.getReportId()).setValue(model);
        Toast.makeText(activity.context, activity.getResources().getString(R.string.report_dialog_sent_message), Toast.LENGTH_SHORT).show();
    }
}
