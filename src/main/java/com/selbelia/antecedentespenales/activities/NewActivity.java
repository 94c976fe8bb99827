package com.selbelia.antecedentespenales.activities;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selbelia.antecedentespenales.R;

import app.consult.listeners.FinishOnClickListener;
import app.consult.core.listeners.NewAppOkListener;

// Shows a dialog that points the user to a new app
public class NewActivity extends AppCompatActivity {

    /**
     * Read from the "new_user_url" extra; it is null if the launching intent did not set it. The
     * dialog listeners get this activity, not the URL.
     */
    public String newUserUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Creating and setting the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name_no_initial_letter));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Creating an alert dialog indicating the user what's going on and give him/her two options
        newUserUrl = getIntent().getStringExtra("new_user_url");
        // Building the Alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so neither the back key nor an outside tap closes it. Only
        // its two buttons leave it, which is also why Up is disabled above.
        builder.setTitle(R.string.newApp_title)
                // Set the dialog message
                .setMessage(R.string.newApp_message);

        // Set the positive button
        builder.setPositiveButton(R.string.newApp_ok, new NewAppOkListener(NewActivity.this));

        // Set the negative button
        builder.setNegativeButton(R.string.newApp_cancel,new FinishOnClickListener(NewActivity.this));

        // Set cancelable to false so the user can´t click outside the dialog
        builder.setCancelable(false);

        // Show the AlertDialog
        builder.create().show();
    }
}
