// Stand-in for the sign-in screen: a name field and an OK button.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class KickoffActivity extends Activity {

    public static Intent createIntent(Context context, AuthFlowParams params) {
        // The parameters are not put in the intent, so the screen ignores them; FirebaseUI passes
        // them as extras.
        return new Intent(context, KickoffActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setHint("Nombre");
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        // OK signs the typed name in (an empty name signs in without one); back leaves RESULT_CANCELED.
        ok.setOnClickListener(v -> {
            FirebaseUser user = new FirebaseUser();
            String text = name.getText().toString();
            user.userInfo.displayName = text.isEmpty() ? null : text;
            FirebaseAuth.getInstance().currentUser = user;
            setResult(RESULT_OK);
            finish();
        });
        layout.addView(name);
        layout.addView(ok);
        setContentView(layout);
    }
}
