/*
 * Turns the rating prompt into a feedback dialog built from the report dialog layout. The message
 * and consult name views are hidden, and the title and input hint are set to the no-rate texts.
 * The same inflated view is passed to FeedbackSendListener, which reads the typed text from it on
 * the positive button. The negative button goes to RatingLaterListener, which clears the voted
 * flag.
 */
package app.consult.listeners;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.activities.ConsultListActivity;

public class NoRateDialogListener implements DialogInterface.OnClickListener {

    public final ConsultListActivity activity;

    public NoRateDialogListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ConsultListActivity host = activity;
        // The view is inflated with a null parent because the dialog supplies the container once
        // setView attaches it.
        View view = LayoutInflater.from(host.context).inflate(R.layout.report_item_dialog, null);

        TextView dialogTitle = view.findViewById(R.id.dialogTitle);
        dialogTitle.setText(R.string.no_rate_dialog_title);

        TextView dialogMessage = view.findViewById(R.id.dialogMessage);
        dialogMessage.setVisibility(View.GONE);

        TextView dialogConsultName = view.findViewById(R.id.dialogConsultName);
        dialogConsultName.setVisibility(View.GONE);

        EditText userInput = view.findViewById(R.id.userInputDialog);
        userInput.setHint(R.string.no_rate_dialog_message);

        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(host, R.style.AlertDialogTheme);
        alertBuilder.setView(view)
                .setPositiveButton(R.string.no_rate_dialog_positive_button,
                        new FeedbackSendListener(host, view))
                .setNegativeButton(R.string.no_rate_dialog_negative_button,
                        new RatingLaterListener(host)).show();
    }

}
