/*
 * Cancels the dialog whose button was pressed; unlike dismiss, cancel also triggers any cancel
 * listener registered on that dialog.
 */
package app.main.listeners;

import android.content.DialogInterface;

import com.selbelia.antecedentespenales.MainActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public DialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
