/*
 * Shows a two-column grid menu with a toolbar, a banner ad and an interstitial ad, and routes the
 * user to other screens or dialogs. onCreate sets up the AppLovin SDK and both ads, then reads
 * Firebase Remote Config twice: once to send new users to NewActivity, and once to offer an update
 * dialog when the remote version code is above the installed one. The static pendingAction is set
 * before an interstitial is shown, and onAdHidden reads it to choose what runs after the ad
 * closes. Failed interstitial loads are retried on a main-thread Handler with growing delays, and
 * onDestroy clears those retries.
 */
package com.selbelia.antecedentespenales;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinUserService;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.selbelia.antecedentespenales.activities.ChooseCountryActivity;
import com.selbelia.antecedentespenales.activities.NewActivity;
import com.selbelia.antecedentespenales.models.MenuItemModel;
import com.safedk.android.utils.Logger;

import app.main.listeners.DialogCancelListener;
import app.main.listeners.MainMenuItemClickListener;
import app.main.listeners.UpdateLinkClickListener;
import d.e.a.adapters.MenuAdapter;
import d.e.a.prefs.InterstitialPreferences;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The banner and the interstitial both report to this one object, so each callback tells them
 * apart by ad format or by ad unit id.
 */
public class MainActivity extends AppCompatActivity implements MaxAdViewAdListener, MaxAdListener {

    /**
     * Static, so its value is shared by every instance. onOptionsItemSelected sets it to "exit",
     * and onAdHidden compares it with "openConsults", "rateApp" and "exit".
     */
    public static String pendingAction = null;

    /**
     * Set to this activity in onCreate. Later used for the chooser intent, the dialog inflater and
     * the error toast.
     */
    public Context appContext;

    //Interstitial counter manager

    public InterstitialPreferences counterManager;

    public ArrayList<MenuItemModel> menuItems;
    public RecyclerView recyclerView;

    public MenuAdapter menuAdapter;

    //region MaxAds

    public MaxAdView bannerAd;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts interstitial load failures in a row. onAdLoadFailed raises it to lengthen the retry
     * delay, and onAdLoaded sets it back to 0 when an interstitial loads.
     */
    public int retryCount;
    /** Posts the interstitial retries, so onDestroy can drop those still pending. */
    public Handler handler = new Handler(Looper.getMainLooper());

    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = this;

        // The stored interstitial count is read and written only in the exit branch of
        // onOptionsItemSelected. It decides whether that exit shows an ad.
        counterManager = InterstitialPreferences.getInstance(MainActivity.this);

        //**** AppLovin SDK Interstitial and Banners Ads *****//

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The callback only checks the consent state. APPLIES shows the SDK consent dialog;
        // DOES_NOT_APPLY and unknown states do nothing.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized
                if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES)
                {
                    // Show user consent dialog
                    AppLovinSdk.getInstance( getApplicationContext() ).getUserService().showConsentDialog(MainActivity.this, new AppLovinUserService.OnConsentDialogDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The dialog records the user's own choice; nothing is set here.
                        }
                    });
                }
                else if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY)
                {
                    // No need to show consent dialog, proceed with initialization
                }
                else
                {
                    // Consent dialog state is unknown
                }


            }
        } );

        recyclerView = findViewById(R.id.recyclerView_main);

        bannerAd = findViewById( R.id.max_med_banner_container );
        // The listener is set before loadAd, so the result of the first banner load reaches
        // onAdLoaded or onAdLoadFailed.
        bannerAd.setListener( this );
        bannerAd.loadAd();

        // Create a new instance, provide your Ad Unit ID from the MAX dashboard as the first parameter, and the current
        // `Activity` as the second parameter
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        // This must be set before the first loadAd so that its success or failure starts the retry
        // handling.
        interstitialAd.setListener( this );
        // Load the first ad
        interstitialAd.loadAd();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar ran on the
        // line above.
        getSupportActionBar().setTitle( getString( R.string.app_name_no_initial_letter ) );
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Four entries, in a fixed order that sets their position in the grid.
        menuItems = new ArrayList<>();
        menuItems.add(new MenuItemModel(R.drawable.certificado_judicial_buscar, getResources().getString(R.string.menu_title_consultar_cedula)));
        menuItems.add(new MenuItemModel(R.drawable.certificado_judicial_chat, getResources().getString(R.string.menu_title_rate_app)));
        menuItems.add(new MenuItemModel(R.drawable.certificado_judicial_share, getResources().getString(R.string.menu_title_compartir)));
        menuItems.add(new MenuItemModel(R.drawable.certificado_judicial_more_apps, getResources().getString(R.string.menu_title_mas_apps)));

        menuAdapter = new MenuAdapter(menuItems);
        recyclerView.setAdapter(menuAdapter);

        // With 2 spans and vertical orientation, the four items form two rows of two.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        menuAdapter.clickListener = new MainMenuItemClickListener(this);

        //Show new layout if is new user
        // Read the boolean remote config value: activated configs first, then defaults
        ConfigGetParameterHandler handler = FirebaseRemoteConfig.getInstance().getHandler;
        // Starts as true. Only the checks below can clear it.
        boolean is_new_user = true;
        // Returns null when the activated cache has no entry for the key. A null value falls
        // through to the default-cache lookup.
        String activatedValue = ConfigGetParameterHandler.getStringFromCache(handler.activatedConfigsCache, "is_new_user_m");
        // is_new_user stays true only if the activated value matches TRUE_REGEX, or if it matches
        // neither TRUE_REGEX nor FALSE_REGEX and the default value matches TRUE_REGEX. A null
        // default, or any other default, gives false.
        newUserCheck: {
            if (activatedValue != null) {
                if (ConfigGetParameterHandler.TRUE_REGEX.matcher(activatedValue).matches()) {
                    // Listeners are notified with the activated configs only when the activated
                    // value decides the result. The default path never calls them.
                    handler.callListeners("is_new_user_m", ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                    break newUserCheck;
                }
                if (ConfigGetParameterHandler.FALSE_REGEX.matcher(activatedValue).matches()) {
                    handler.callListeners("is_new_user_m", ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                    is_new_user = false;
                    break newUserCheck;
                }
            }
            // Reached only when the activated value is null or matches neither regex.
            String defaultValue = ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, "is_new_user_m");
            if (defaultValue != null) {
                // A default matching FALSE_REGEX skips the log but still gives false. A default
                // matching neither regex logs the key as a missing Boolean and also gives false.
                if (!ConfigGetParameterHandler.TRUE_REGEX.matcher(defaultValue).matches()) {
                    if (!ConfigGetParameterHandler.FALSE_REGEX.matcher(defaultValue).matches()) {
                        ConfigGetParameterHandler.logParameterValueDoesNotExist("is_new_user_m", "Boolean");
                    }
                    is_new_user = false;
                }
            } else {
                ConfigGetParameterHandler.logParameterValueDoesNotExist("is_new_user_m", "Boolean");
                is_new_user = false;
            }
        }
        // Read every time, but passed on only when is_new_user is true.
        String new_user_url = FirebaseRemoteConfig.getInstance().getString("new_user_url");

        if(is_new_user){
            Intent newUser = new Intent(MainActivity.this, NewActivity.class);
            newUser.putExtra("new_user_url", new_user_url);
            safeStartActivity(this, newUser);
            // finish() does not stop this method, so the version check below still runs for a new
            // user.
            MainActivity.this.finish();
        }

        //Check if user has newest app version
        String remote_version = FirebaseRemoteConfig.getInstance().getString("antecedentes_newest_versionCode");
        // Parsed as a decimal int and compared with the installed versionCode below.
        int remoteVersion = Integer.parseInt(remote_version);
        //Current Build Version
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        int localVersion = packageInfo.versionCode;

        // For example, remote 12 against installed 10 shows the dialog. Equal codes, or a lower
        // remote code, show nothing.
        if(remoteVersion > localVersion){
            // This layout is shared with another dialog. The consult-name view and the input field
            // are hidden so only the title and message show.
            View updateRemoteView = LayoutInflater.from(appContext).inflate(R.layout.report_item_dialog, null);
            // Title
            TextView reportTitle = updateRemoteView.findViewById(R.id.dialogTitle);
            reportTitle.setText(R.string.updater_title);

            // Message
            TextView reportMessage = updateRemoteView.findViewById(R.id.dialogMessage);
            reportMessage.setText(getString(R.string.updater_message));

            // Hide consult name
            TextView dialogReportCountryNameView = updateRemoteView.findViewById(R.id.dialogConsultName);
            dialogReportCountryNameView.setVisibility(View.GONE);

            // Hide user input
            EditText inputReportFromUser = updateRemoteView.findViewById(R.id.userInputDialog);
            inputReportFromUser.setVisibility(View.GONE);

            // The positive button gets the inflated view along with the activity. What each button
            // does is left to the listener classes.
            MaterialAlertDialogBuilder updaterDialog = new MaterialAlertDialogBuilder(MainActivity.this, R.style.AlertDialogTheme)
                    .setView(updateRemoteView)
                    .setPositiveButton(R.string.updater_update_button, new UpdateLinkClickListener(MainActivity.this, updateRemoteView))
                    .setNegativeButton(R.string.updater_update_later_button, new DialogCancelListener(MainActivity.this));

            updaterDialog.show();
        }

    }

    //region Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public void onDestroy()
    {
        // Destroys both ads and drops pending retries before super.onDestroy().
        if ( bannerAd != null )
        {
            bannerAd.destroy();
        }
        if ( interstitialAd != null )
        {
            interstitialAd.destroy();
        }
        handler.removeCallbacksAndMessages( null );

        super.onDestroy();
    }


    /**
     * Runs each time before the menu is shown. These three items are hidden every time, so this
     * screen never shows them.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem log_out = menu.findItem(R.id.log_out);
        log_out.setVisible(false);
        MenuItem go_home = menu.findItem(R.id.go_home);
        go_home.setVisible(false);
        MenuItem menu_search = menu.findItem(R.id.menu_search);
        menu_search.setVisible(false);
        return true;
    }

    /**
     * Every branch returns true, so even ids that are not handled are reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.privacy_policy:
                //Show privacy policy
                Intent privacy_policy = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacy_policy_link)));
                safeStartActivity( this, privacy_policy );
                return true;
            case R.id.exit_app:
                // Set before any ad shows, so onAdHidden knows to open the exit dialog once the
                // interstitial closes.
                pendingAction = "exit";

                String show_interstitial_at_exit = getString( R.string.show_interstitial_at_exit );

                //Get how many times user has shown interstitial and check if we need to display new ad
                String interstitials_count = getString( R.string.show_interstitials_each_x_time );

                // Both string resources act as settings: the first is a case-insensitive "true"
                // flag and the second is parsed as the exit count.
                if( show_interstitial_at_exit.equalsIgnoreCase("true") ){

                    // With show_interstitials_each_x_time = 3 and a stored count of 1, two exits
                    // raise the count to 2 and then 3, each showing only the dialog. The third
                    // exit shows the ad and resets the count to 1. If no ad is ready at count 3,
                    // the count stays at 3, so the next exit tries again.
                    if ( counterManager.getInterstitialCount() == Integer.parseInt( interstitials_count ) )
                    {
                        // Show ads if ready
                        if ( (interstitialAd != null) && interstitialAd.isReady() )
                        {
                            // No dialog is shown here. It appears from onAdHidden when the ad
                            // closes.
                            interstitialAd.showAd();
                            counterManager.setInterstitialCount( 1 );
                        }else{
                            //Show Exit Dialog
                            showExitDialog();
                        }
                    }
                    else
                    {
                        //Do nothing and increase number of displays
                        int showedInterstitialAd = counterManager.getInterstitialCount();
                        showedInterstitialAd++;
                        counterManager.setInterstitialCount( showedInterstitialAd );
                        //Show Exit Dialog
                        showExitDialog();
                    }

                }else{
                    //Show Exit Dialog
                    showExitDialog();
                }

                return true;
            default:
                return true;
        }
    }

    //endregion

    //region functions

    public void openChooseCountry(){
        // Also called from onAdHidden when pendingAction is "openConsults".
        Intent intent = new Intent(appContext, ChooseCountryActivity.class);
        safeStartActivity(this, intent);
    }

    public void openRateApp(){
        // Opens the store web page for this package; the catch below offers a fallback.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // On ActivityNotFoundException, the store app's market link is opened instead.
        try {
            safeStartActivity(this, goToMarket);
        } catch (ActivityNotFoundException e) {
            // Uses the market scheme for the same package id when the web intent finds no
            // activity.
            safeStartActivity(this, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
        }
    }

    /**
     * The positive button finishes the activity. The negative button only cancels the dialog, so
     * the user stays on this screen.
     */
    public void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.alertDialog_exit_app_confirmation)
                .setTitle(R.string.alertDialot_exit_app_text);

        // Add action buttons
        builder.setPositiveButton(R.string.alertdialog_exit_app_action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.alertdialog_exit_app_action_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // Logs the call through SafeDK and skips null intents
    public static void safeStartActivity(Activity activity, Intent intent) {
        // The log line comes before the null check, so a call with a null intent is logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Display, click, expand and collapse events need no handling here; these callbacks are left
     * empty.
     */
    @Override
    public void onAdDisplayed(final MaxAd ad){}

    @Override
    public void onAdHidden(final MaxAd ad){
        // Loads the next interstitial first, so one is ready for a later exit whichever branch
        // runs below.
        interstitialAd.loadAd();

        if( pendingAction.equalsIgnoreCase("openConsults")){
            openChooseCountry();
        }else if( pendingAction.equalsIgnoreCase("rateApp")){
            openRateApp();
        }else if( pendingAction.equalsIgnoreCase("exit")){
            showExitDialog();
        }else{
            // Any pendingAction that matches none of the three names shows a "try later" toast.
            Toast.makeText(appContext, getString(R.string.error_try_later), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    /**
     * The banner and the interstitial share this listener; only interstitial load failures raise
     * retryCount and schedule an interstitial reload.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Logs failures from both the banner and the interstitial.
        Log.i("MainActivity", "MaxAd onAdLoadFailed " + adUnitId +  "error: " + error.getMessage());
        // Banner failures return here, so this code never reloads the banner.
        if ( !adUnitId.equals( interstitialAd.getAdUnitId() ) )
        {
            return;
        }

        // Retry with exponentially higher delays, up to a maximum delay
        retryCount++;
        // The exponent is capped at 6. A retryCount of 1 waits 2 s, 3 waits 8 s, and 6 or more
        // waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( ( long ) Math.pow( 2, Math.min( 6, retryCount ) ) );

        // Posted on the main-looper handler, which onDestroy clears. This way a retry still
        // pending at that point does not run.
        handler.postDelayed( new Runnable()
                                                           {
                                                               @Override
                                                               public void run()
                                                               {
                                                                   interstitialAd.loadAd();
                                                               }
                                                           }, delayMillis );

    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Interstitial ad failed to display: load the next ad and carry on as if it had closed.
        if ( ad.getFormat() == MaxAdFormat.INTERSTITIAL )
        {
            // Passes through onAdHidden, so the next ad loads and the pending action still runs
            // even though no ad appeared.
            onAdHidden( ad );
        }
    }

    //region MaxAdListener Methods

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        Log.i("MainActivity", "MaxAd Loaded, " + ad.getFormat());
        // Only interstitial loads reset the counter; banner loads leave it unchanged.
        if ( ad.getFormat() == MaxAdFormat.INTERSTITIAL )
        {
            // Reset retry attempt
            retryCount = 0;
        }
    }

    @Override
    public void onAdExpanded(final MaxAd ad) { }

    @Override
    public void onAdCollapsed(final MaxAd ad) { }

    //endregion

    //endregion
}
