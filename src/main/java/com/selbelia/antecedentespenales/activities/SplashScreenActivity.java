/*
 * Splash screen that, when the device is online, configures Firebase Remote Config with a
 * 60-second minimum fetch interval and string defaults, then fetches and activates it. A
 * main-thread completion listener then leads to onRemoteConfigReady, which calls
 * launchMainActivity. When offline it swaps the spinner for a message and a refresh button that
 * re-runs the whole check after three seconds. launchMainActivity polls every 300 ms for an
 * interstitial held on the application object, shows the ad if it has arrived, then starts
 * MainActivity and finishes.
 */
package com.selbelia.antecedentespenales.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.CompletionListenerEntry;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.TaskPreconditions;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.selbelia.antecedentespenales.MainActivity;
import com.selbelia.antecedentespenales.R;
import com.safedk.android.utils.Logger;

import app.consult.listeners.RemoteConfigCompleteListener;
import app.util.Utils;
import d.e.a.prefs.InterstitialPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Preferences helper obtained through getInstance; here it is only used to reset the
     * interstitial count when the splash is created.
     */
    public InterstitialPreferences cacheHelper;
    /**
     * The Application object cast to GlobalActivity, so the manifest's application class must be
     * GlobalActivity; it holds the interstitial ad and the retry counter that launchMainActivity
     * reads.
     */
    public GlobalActivity globalApp;
    /**
     * Hidden in the offline branch and made visible again on each 300 ms wait for the
     * interstitial.
     */
    public TextView almostDoneText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        almostDoneText = findViewById(R.id.almost_done_text);

        cacheHelper = InterstitialPreferences.getInstance(this);

        globalApp = (GlobalActivity) getApplicationContext();

        // Written on every creation of this activity, before any network work, so the stored count
        // is 2 at the start of each splash.
        cacheHelper.setInterstitialCount(2);
        checkConnectionAndInit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void checkConnectionAndInit(){
        Log.i("===SplashActivity", "checkInternetConnection");
        if (hasInternetConnection()){
            Log.i("===SplashActivity", "initApp");

            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.minimumFetchInterval = 60L;
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // The settings are applied on Remote Config's own executor and the returned task is
            // not awaited, so this line returns before they take effect.
            Tasks.call(remoteConfig.executor, () -> remoteConfig.setConfigSettings(configSettings));

            Map<String, Object> defaults = new HashMap<>();
            defaults.put("is_new_user_m", getString(R.string.is_new_user_m));
            defaults.put("new_user_url", getString(R.string.is_new_user_m_default_url));
            defaults.put("antecedentes_newest_versionCode", "1");

            // Defaults are stored as strings
            Map<String, String> stringDefaults = new HashMap<>();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                Object value = entry.getValue();
                // byte[] values are decoded with the platform default charset; every other value
                // goes through toString, so each default must be non-null.
                if (value instanceof byte[]) {
                    stringDefaults.put(entry.getKey(), new String((byte[]) value));
                    continue;
                }
                stringDefaults.put(entry.getKey(), value.toString());
            }
            try {
                ConfigContainer.Builder containerBuilder = ConfigContainer.newBuilder();
                // The string map becomes the configs JSON of a ConfigContainer; the builder's
                // fetch time, experiments and metadata are passed through unchanged, and a
                // JSONException only logs, leaving the defaults unset.
                containerBuilder.builderConfigsJson = new JSONObject(stringDefaults);
                ConfigContainer defaultsContainer = new ConfigContainer(containerBuilder.builderConfigsJson, containerBuilder.builderFetchTime, containerBuilder.builderAbtExperiments, containerBuilder.builderPersonalizationMetadata);
                // Writes the container into the defaults cache; the fetch chain below does not
                // wait for this task.
                remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(FirebaseRemoteConfig::ignoreStoredContainer);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
            }

            // Fetch and activate, then notify the listener while this activity is alive
            ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
            // Uses the interval stored in Remote Config metadata, or the library default when
            // nothing has been stored yet.
            long minimumFetchInterval = fetchHandler.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // Reads the cached fetch, contacts the server only when that cache is older than the
            // interval and not throttled, drops the response, then activates on the Remote Config
            // executor; a failure at any step skips the remaining onSuccessTask steps.
            Task fetchTask = fetchHandler.fetchedConfigsCache.get()
                    .continueWithTask(fetchHandler.executor, task -> fetchHandler.fetchIfCacheExpiredAndNotThrottled(minimumFetchInterval, task))
                    .onSuccessTask(FirebaseRemoteConfig::ignoreFetchResponse)
                    .onSuccessTask(remoteConfig.executor, result -> remoteConfig.activate((Void) result));

            RemoteConfigCompleteListener completeListener = new RemoteConfigCompleteListener(this);
            TaskImpl fetchTaskImpl = (TaskImpl) fetchTask;
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            TaskPreconditions.checkExecutor(mainExecutor);
            // The listener is wrapped to run on the main thread and queued on the task and,
            // through ActivityListeners, registered for this activity.
            CompletionListenerEntry listenerWrapper = new CompletionListenerEntry<>(mainExecutor, completeListener);
            fetchTaskImpl.listenerQueue.add(listenerWrapper);
            TaskImpl.ActivityListeners.forActivity(this).add(listenerWrapper);
            // Delivers the queued listener at once if the chain finished before it was added.
            fetchTaskImpl.flushIfComplete();

        }else{
            // Offline branch: nothing else happens until the refresh button is pressed.
            final ProgressBar progressBar = findViewById(R.id.splash_loading_animation);
            progressBar.setVisibility(View.GONE);

            almostDoneText.setVisibility(View.GONE);
            final TextView noInternetText = findViewById(R.id.splash_no_internet_connection);
            noInternetText.setVisibility(View.VISIBLE);
            noInternetText.setText(getString(R.string.no_internet_connection));
            noInternetText.setTextColor(Color.WHITE);
            final Button refreshButton = findViewById(R.id.refresh_button);
            refreshButton.setVisibility(View.VISIBLE);
            refreshButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    progressBar.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift while waiting.
                    refreshButton.setVisibility(View.INVISIBLE);
                    noInternetText.setText(getString(R.string.loading_text));
                    // Check the connection again after 3 seconds
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                             // Re-runs the full check; if still offline, the same views are set up
                             // again and setOnClickListener replaces the previous listener.
                             checkConnectionAndInit();
                        }
                    }, 3000L);
                }}
            );

        }


    }

    // Called by RemoteConfigCompleteListener once the fetch and activation succeed.
    public void onRemoteConfigReady() {
        launchMainActivity();
    }

    public void launchMainActivity(){

        Log.i("===SplashActivity", "initSplash " + globalApp.interstitialFrequency);

        // While the start interstitial is enabled, the ad is still null and the counter is at most
        // 10, this waits 300 ms, bumps the counter and recurses. From a counter of 0 that gives 11
        // waits, about 3.3 seconds, before going on without an ad; the flag is compared ignoring
        // case, so "TRUE" also counts.
        if(getString(R.string.show_interstitial_at_start).equalsIgnoreCase("true") &&
                globalApp.interstitialAd == null && globalApp.interstitialFrequency <= 10){

            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The counter is a field of the application object, so a new splash instance
                    // in the same process does not reset it.
                    globalApp.interstitialFrequency++;
                    almostDoneText.setVisibility(View.VISIBLE);
                    launchMainActivity();
                }
            }, 300L);

        }


        else{

            Log.i("===SplashActivity", "initAppActivity");
            // An ad that arrived in time is shown, and MainActivity is started right after the
            // show call.
            if(getString(R.string.show_interstitial_at_start).equalsIgnoreCase("true") && globalApp.interstitialAd != null){
                globalApp.interstitialAd.show(this);
            }
            safedkStartActivity(this, new Intent(SplashScreenActivity.this, MainActivity.class));
            // Finishing removes the splash, so going back from MainActivity does not return here.
            finish();
        }
    }

    private boolean hasInternetConnection(){
        return Utils.isNetworkConnected(this);
    }

    // Logs the call for SafeDK before starting the activity
    public static void safedkStartActivity(Activity activity, Intent intent) {
        // The call is logged first; a null intent then returns without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
