package app.consult.listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selbelia.antecedentespenales.activities.SplashScreenActivity;

public class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {

    public final SplashScreenActivity activity;

    public RemoteConfigCompleteListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // Only when task.isSuccessful() is true does the splash go on through onRemoteConfigReady;
        // otherwise a short toast is shown and nothing else happens.
        if (task.isSuccessful()) {
            Log.i("===SplashActivity", "handleRemoteConfig ");
            activity.onRemoteConfigReady();
        } else {
            Toast.makeText(activity, "Fetch failed", Toast.LENGTH_SHORT).show();
        }
    }
}
