/*
 * Shows a per-row options popup and, when the report item is picked, builds a report for that
 * consult and asks for a comment in a dialog. The report record is filled here and then passed,
 * with the comment field, to ReportDialogOkListener, which writes it on the positive button; the
 * negative button only dismisses. position is final so the anonymous menu listener can read it
 * after this method has returned.
 */
package app.consult.listeners;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.activities.ConsultListActivity;
import com.selbelia.antecedentespenales.models.ConsultListModel;
import com.selbelia.antecedentespenales.models.ReportItemModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConsultItemMenuListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ConsultListActivity activity;

    public ConsultItemMenuListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        PopupMenu popup = new PopupMenu(activity.context, view);
        popup.inflate(R.menu.menu_item_options);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the report item is handled; any other id falls through, and false is
                // returned in every case.
                int i = item.getItemId();
                if (i == R.id.menu_report_not_working) {
                    final ConsultListActivity host = activity;
                    ReportItemModel reportItem = new ReportItemModel();
                    // The id is a fresh push key under itemReportRef, made on the client, and is
                    // later used as the child name the report is stored under.
                    reportItem.setReportId(host.itemReportRef.push().getKey());
                    reportItem.setCountry(host.country);
                    // Any failure reading the row, such as a cast or index error, sets both fields
                    // to the same fixed fallback string instead of aborting the report.
                    try {
                        reportItem.setConsultName(((ConsultListModel) host.adapter.getItem(position)).getConsultName());
                        reportItem.setConsultUrl(((ConsultListModel) host.adapter.getItem(position)).getConsultUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                        reportItem.setConsultName("NNNNN");
                        reportItem.setConsultUrl("NNNNN");
                    }
                    // The default locale is used, so month names and zone text follow the device
                    // settings.
                    reportItem.setReportDate(new SimpleDateFormat("dd MMM yyyy 'at' HH:mm:ss z", Locale.getDefault()).format(new Date()));

                    // This local view shadows the tapped anchor view for the rest of the block.
                    View view = LayoutInflater.from(host.context).inflate(R.layout.report_item_dialog, null);

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(host.context);
                    alertBuilder.setView(view);

                    EditText userInput = view.findViewById(R.id.userInputDialog);
                    TextView consultTextView = view.findViewById(R.id.dialogConsultName);
                    try {
                        consultTextView.setText(((ConsultListModel) host.adapter.getItem(position)).getConsultName());
                    } catch (Exception e) {
                        e.printStackTrace();
                        consultTextView.setText("--");
                    }
                    // Because the dialog is not cancelable, it closes only through one of its two
                    // buttons.
                    alertBuilder.setCancelable(false).setPositiveButton(host.getResources().getString(R.string.report_dialog_ok_button),
                            new ReportDialogOkListener(host, reportItem, userInput));
                    alertBuilder.setNegativeButton(host.getResources().getString(R.string.report_dialog_cancel_button),
                            new ReportDialogCancelListener(host));

                    alertBuilder.create().show();
                }
                return false;
            }
        });
        popup.show();
    }
}
