/*
 * Follows a positive answer to the rating prompt with a second dialog asking the user to rate the
 * app. It reuses the report dialog layout, hiding the consult name and the input field and setting
 * the title and message to the rate texts. The positive button goes to RatingAcceptListener, which
 * opens the store page. The negative button goes to RatingDeclineListener.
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

public class YesRateDialogListener implements DialogInterface.OnClickListener {

    public final ConsultListActivity activity;

    public YesRateDialogListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ConsultListActivity host = activity;
        View view = LayoutInflater.from(host.context).inflate(R.layout.report_item_dialog, null);

        TextView dialogTitle = view.findViewById(R.id.dialogTitle);
        dialogTitle.setText(R.string.yes_rate_dialog_title);

        TextView dialogMessage = view.findViewById(R.id.dialogMessage);
        dialogMessage.setText(R.string.yes_rate_dialog_message);

        TextView dialogConsultName = view.findViewById(R.id.dialogConsultName);
        dialogConsultName.setVisibility(View.GONE);

        EditText userInput = view.findViewById(R.id.userInputDialog);
        // The input is hidden because nothing is typed here, unlike the no-rate dialog built from
        // the same layout.
        userInput.setVisibility(View.GONE);

        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(host, R.style.AlertDialogTheme);
        alertBuilder.setView(view)
                .setPositiveButton(R.string.yes_dialog_positive_button_text,
                        new RatingAcceptListener(host))
                .setNegativeButton(R.string.yes_dialog_negative_button_text,
                        new RatingDeclineListener(host)).show();
    }

}
