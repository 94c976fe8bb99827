package com.selbelia.antecedentespenales.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.ValueEventRegistration;
import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.models.ConsultListModel;
import com.safedk.android.utils.Logger;

import d.e.a.adapters.ConsultAdapter;
import app.consult.listeners.ConsultItemClickListener;
import app.consult.listeners.ConsultItemMenuListener;
import app.consult.listeners.ConsultListLoadListener;
import app.consult.listeners.NoRateDialogListener;
import app.consult.listeners.YesRateDialogListener;
import app.util.Utils;
import d.e.a.prefs.InterstitialPreferences;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Lists the consults of the country passed in the "pais" extra, with a search filter. Tapping an
 * item opens its URL externally or in WebViewActivity, sometimes after an interstitial.
 */
public class ConsultListActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, MaxAdViewAdListener, MaxAdListener {

    public FirebaseDatabase database;
    public DatabaseReference countriesRef;
    public DatabaseReference countryRef;
    public DatabaseReference consultsRef;
    public DatabaseReference itemReportRef;

    public ConsultAdapter adapter;

    public ArrayList<ConsultListModel> consults;

    public ProgressBar loadingBar, bannerLoadingBar;
    public RecyclerView recyclerView;

    public String country;

    public Context context;

    /**
     * Position in adapter.filteredList of the chosen consult. openConsult may read it after the
     * interstitial closes, so it must stay valid until then.
     */
    public int selectedIndex;

    public InterstitialPreferences adHelper;

    /**
     * The cast in onCreate requires GlobalActivity to be the app's Application class.
     * rateDialogPending lives there so it outlasts this activity.
     */
    public GlobalActivity app;

    // The AppLovin Interstitial Ad
    public MaxInterstitialAd interstitialAd;
    public int interstitialRetryCount;
    /** Posts the rating dialog and the interstitial retries, so onDestroy drops those pending. */
    public Handler handler = new Handler(Looper.getMainLooper());

    // The AppLovin Banner ads
    public MaxAdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_list);

        // Get the application object
        app = (GlobalActivity) getApplicationContext();

        loadingBar = findViewById(R.id.consult_list_loading_animation);
        bannerLoadingBar = findViewById(R.id.banner_consult_list_loading_animation);

        // Create and load the AppLovin banner ad
        bannerAd = findViewById(R.id.max_med_banner_container_consults);
        bannerAd.setListener(this);
        bannerAd.loadAd();

        // Create and load the Applovin Interstitial Ad
        interstitialAd = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        database = FirebaseDatabase.getInstance();
        countriesRef = database.getReference("paises");
        itemReportRef = database.getReference("ItemReport");

        // Set by ChooseCountryActivity. It must not be null, since it becomes the title and is
        // lowercased for the database path below.
        country = getIntent().getStringExtra("pais");

        // Create the ArrayList that will be used for the recyclerview
        consults = new ArrayList<>();

        context = this;

        // Create an InterstitialPreferences instance to work with the ad counter
        adHelper = InterstitialPreferences.getInstance(this);

        // Create and set the toolbar as the actionbar
        Toolbar toolbar_lista_consulta = findViewById(R.id.toolbar_lista_consulta);
        setSupportActionBar(toolbar_lista_consulta);
        getSupportActionBar().setTitle(country);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Setting the RecyclerView
        recyclerView = findViewById(R.id.lista_consulta_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ConsultAdapter(consults);
        recyclerView.setAdapter(adapter);
        adapter.clickListener = new ConsultItemClickListener(this);
        adapter.childClickListener = new ConsultItemMenuListener(this);

        // Create the reference to the collection of consult list for a particular country
        countryRef = countriesRef.child(country.toLowerCase());
        // The country's key is the lowercased name, so stored keys must be lowercase. The toolbar
        // keeps the original case.
        consultsRef = countryRef.child("consults");

        // Check if mobile data or wifi is ON before retrieving information from the database
        if (Utils.isNetworkConnected(this)) {
            // Make the ProgressBar visible and show the user that data is being retrieved
            loadingBar.setVisibility(View.VISIBLE);

            // Add listener to the Consult List reference to retrieve all the data for each consult list item
            ConsultListLoadListener loadListener = new ConsultListLoadListener(ConsultListActivity.this);
            consultsRef.addEventRegistration(new ValueEventRegistration(consultsRef.repo, loadListener, consultsRef.getSpec()));
        } else {
            // Initialize an instance of the TextView
            TextView tv_no_internet_connection_consults = findViewById(R.id.tv_no_internet_connection_consults);

            // Hide the ProgressBar and show the TextView
            loadingBar.setVisibility(View.GONE);
            tv_no_internet_connection_consults.setVisibility(View.VISIBLE);

            // Also show a Toast alerting the user to turn on mobile data or Wi-fi
            Toast.makeText(context, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // main_menu is shared with other screens, so only the search item stays visible here.
        menu.findItem(R.id.go_home).setVisible(false);
        menu.findItem(R.id.log_out).setVisible(false);
        menu.findItem(R.id.exit_app).setVisible(false);
        menu.findItem(R.id.privacy_policy).setVisible(false);

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Get the SearchView of the search menu item
        MenuItem itemSearch = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) itemSearch.getActionView();
        // Changing the text color
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.textColorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.textColorPrimary));

        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            this.onBackPressed();
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Make the query used for filtering not case sensitive
        String query = newText.toLowerCase();
        // Define an ArrayList which will be used to store filtered ConsultListModel items
        ArrayList<ConsultListModel> filteredConsults = new ArrayList<>();
        // Loop through the list of consults and look for matches
        for (ConsultListModel consult: consults) {
            // Check if this consult item name contains the query
            if (consult.getConsultName().toLowerCase().contains(query)) {
                // This consult is a match, so add this consult to the filtered list
                filteredConsults.add(consult);
            }
        }
        // Add the whole list of filtered ConsultListModel items to the adapter
        adapter.filteredList = filteredConsults;
        // The filter always starts from the full consults list, so deleting characters restores
        // rows. An empty query matches every consult.
        adapter.lastPosition = -1;
        adapter.notifyDataSetChanged();
        // Notify the changes for the adapter
        adapter.notifyDataSetChanged();

        // Returning false lets SearchView keep its default handling, such as suggestions. The
        // filtering above runs either way.
        return false;
    }

    @Override
    public void onResume() {
        Log.i("ConsultListActivity","onResume");
        super.onResume();
    }

    /**
     * The rating dialog appears only when rateDialogPending is set and the "user_voted" preference
     * is false, which is also the default when absent.
     */
    @Override
    public void onPause() {
        Log.i("ConsultListActivity","onPause");

        // The rating dialog can still be pending and the user may not have voted yet
        if (app.rateDialogPending && !InterstitialPreferences.getInstance(ConsultListActivity.this).preferences.getBoolean("user_voted",false)) {
            // The rating dialog was pending, so a new instance of the rating dialog
            // is shown on onPause() and the pending flag is reset to false
            // The rating dialog will be shown after a two seconds delay
            handler.postDelayed(new Runnable() {
                // The dialog runs 2000 ms after the pause, unless the screen is destroyed first. The
                // pending flag is cleared at once when this is posted, so another pause within
                // those 2 s does not queue a second dialog.
                @Override
                public void run() {
                    // Inflate the layout for the Menu alert dialog
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    // The report dialog layout is reused with no parent, since the dialog supplies
                    // the container. The report-only fields are hidden below.
                    View view = layoutInflater.inflate(R.layout.report_item_dialog, null);
                    // Set the message to be shown
                    TextView dialogTitle = view.findViewById(R.id.dialogTitle);
                    dialogTitle.setText(R.string.rate_dialog_title);

                    TextView dialogMessage = view.findViewById(R.id.dialogMessage);
                    dialogMessage.setText(R.string.rate_dialog_messasge);
                    // Hide the text for the consult list name since this is not relevant for the rate dialog
                    TextView dialogConsultName = view.findViewById(R.id.dialogConsultName);
                    dialogConsultName.setVisibility(View.GONE);

                    // Hide the EditText for the user input
                    EditText reportMessageField = view.findViewById(R.id.userInputDialog);
                    reportMessageField.setVisibility(View.GONE);

                    // Building the Alert dialog
                    MaterialAlertDialogBuilder menuMaterialDialog = new MaterialAlertDialogBuilder(ConsultListActivity.this, R.style.AlertDialogTheme);
                    // Set the alert dialog custom layout
                    menuMaterialDialog.setView(view)
                            // Set the positive button
                            .setPositiveButton(R.string.rate_dialog_yes, new YesRateDialogListener(ConsultListActivity.this))
                            // Set the negative button
                            .setNegativeButton(R.string.rate_dialog_no,new NoRateDialogListener(ConsultListActivity.this))
                            // Show the AlertDialog
                            .show();
                }
            }, 2000);

            // Set the flag as false
            app.rateDialogPending = false;
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    public void openConsult() {
        // The cast requires filteredList to hold an ArrayList. Indexing the filtered list makes
        // the opened consult match the tapped row.
        ArrayList<ConsultListModel> consults = (ArrayList<ConsultListModel>) adapter.filteredList;
        // Get the selected consult from the filtered list
        ConsultListModel selectedConsultListItem = consults.get(selectedIndex);
        // Check if the selected item has to be opened externally
        if (selectedConsultListItem.isOpenExternal()) {
            // Show a Toast to inform the user that the URL will be opened in the default app to open them
            Toast.makeText(context, getResources().getString(R.string.accesing_the_website_text), Toast.LENGTH_SHORT).show();
            // Uri.parse does not check the URL. If no installed app handles ACTION_VIEW for it,
            // startActivity throws ActivityNotFoundException.
            Intent consultLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedConsultListItem.getConsultUrl()));
            safeDkStartActivity(this, consultLinkIntent);
        } else {
            Intent consultLinkIntent = new Intent(context, WebViewActivity.class);
            consultLinkIntent.putExtra("url_consult", selectedConsultListItem.getConsultUrl());
            safeDkStartActivity(this, consultLinkIntent);
        }
    }

    // Starts the activity after logging the call for SafeDK; a null intent is ignored
    public static void safeDkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /** AppLovin callback methods **/

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i("ConsultListA", "MaxAd Loaded, " + ad.getFormat());
        // Reset retry attempts
        if (ad.getFormat() == MaxAdFormat.INTERSTITIAL) {
            // The banner shares this callback, so only an interstitial load resets the retry
            // count.
            interstitialRetryCount = 0;
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    /**
     * When an interstitial is dismissed, the consult at selectedIndex opens from here.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad.
        interstitialAd.loadAd();
        // Open the next activity
        openConsult();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.i("ConsultListA", "MaxAd onAdLoadFailed " + adUnitId + "error: " + error.getMessage());
        // Banner failures also reach this method; only the interstitial is retried here.
        if (!adUnitId.equals(interstitialAd.getAdUnitId())) {
            return;
        }

        // Retry loading the interstitial with exponentially higher delays, up to a maximum delay of 64 seconds.
        interstitialRetryCount++;

        // The delay is 2^min(6, count) seconds: 2 s, then 4 s and 8 s, and 64 s from the sixth
        // failure on.
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, interstitialRetryCount)));
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, retryDelay);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display: open the tapped consult as if it had closed.
        if (ad.getFormat() == MaxAdFormat.INTERSTITIAL) {
            onAdHidden(ad);
        }
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
}
