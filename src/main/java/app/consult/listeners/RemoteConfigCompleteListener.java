package app.consult.listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.selbelia.antecedentespenales.activities.SplashScreenActivity;

public class RemoteConfigCompleteListener implements d.g.b.b.m.c_2<Boolean> {

    public final SplashScreenActivity activity;

    public RemoteConfigCompleteListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull d.g.b.b.m.h<Boolean> task) {
        // Only when task.l() is true does the splash go on through onRemoteConfigReady; otherwise
        // a short toast is shown and nothing else happens.
        if (task.l()) {
            Log.i("===SplashActivity", "handleRemoteConfig ");
            activity.onRemoteConfigReady();
        } else {
            Toast.makeText(activity, "Fetch failed", Toast.LENGTH_SHORT).show();
        }
    }
}
