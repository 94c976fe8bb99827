package com.selbelia.antecedentespenales.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.ValueEventRegistration;
import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.models.CountryModel;
import com.safedk.android.utils.Logger;

import d.e.a.adapters.CountryAdapter;
import app.consult.listeners.ChooseCountryItemChildClickListener;
import app.consult.listeners.ChooseCountryItemClickListener;
import app.consult.listeners.CountryListLoadListener;
import app.util.Utils;
import d.e.a.prefs.InterstitialPreferences;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Lists the countries from the "paises" collection with a search filter. Tapping one opens
 * ConsultListActivity, sometimes after an interstitial. This activity listens to both the banner
 * and the interstitial, so the shared callbacks check the ad format where it matters.
 */
public class ChooseCountryActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, MaxAdViewAdListener, MaxAdListener {

    public RecyclerView recyclerView;
    public ProgressBar loadingBar;

    public FirebaseDatabase database;
    public DatabaseReference countriesRef;

    public CountryAdapter adapter;
    public ArrayList<CountryModel> countries;

    public Context context;

    /**
     * Position in adapter.filteredList, not in countries, of the last tapped row. openConsultList
     * may read it only after the interstitial closes, so it must stay valid until then.
     */
    public int selectedIndex;

    public InterstitialPreferences adHelper;

    // The AppLovin Interstitial Ad
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures and sets the retry delay in onAdLoadFailed. An interstitial
     * load puts it back to 0.
     */
    public int interstitialRetryCount;
    /** Posts the interstitial retries, so onDestroy can drop those still pending. */
    public Handler handler = new Handler(Looper.getMainLooper());

    // The AppLovin Banner ads
    public MaxAdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_country);

        // Create the ProgressBar
        loadingBar = findViewById(R.id.choose_country_loading_animation);

        // Create a database instance
        database = FirebaseDatabase.getInstance();
        // Create the reference to the collection with the countries
        countriesRef = database.getReference("paises");

        // Create and load the AppLovin banner ad
        bannerAd = findViewById(R.id.max_med_banner_container_countries);
        bannerAd.setListener(this);
        bannerAd.loadAd();

        // Create and load the Applovin Interstitial Ad
        interstitialAd = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();


        context = this;

        // Create an InterstitialPreferences instance to work with the ad counter
        adHelper = InterstitialPreferences.getInstance(this);

        // Create the ArrayList that will be used for the recyclerview
        countries = new ArrayList<>();

        // Create and set the toolbar as the actionbar
        Toolbar toolbar_elegir_pais = findViewById(R.id.toolbar_elegir_pais);
        setSupportActionBar(toolbar_elegir_pais);
        getSupportActionBar().setTitle(getString(R.string.elegir_pais_toolbar_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Setting the RecyclerView
        recyclerView = findViewById(R.id.elegir_pais_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CountryAdapter(countries);
        recyclerView.setAdapter(adapter);
        // Set the click listeners for the RecyclerView
        adapter.childClickListener = new ChooseCountryItemChildClickListener(this);
        adapter.clickListener = new ChooseCountryItemClickListener(this);

        // Check if mobile data or wifi is ON before retrieving information from the database
        if (Utils.isNetworkConnected(ChooseCountryActivity.this)) {
            // Make the ProgressBar visible and show the user that data is being retrieved
            loadingBar.setVisibility(View.VISIBLE);

            // Retrieve information from the database
            CountryListLoadListener loadListener = new CountryListLoadListener(this);
            countriesRef.addEventRegistration(new ValueEventRegistration(countriesRef.repo, loadListener, countriesRef.getSpec()));

        } else {
            // Initialize an instance of the TextView
            TextView tv_no_internet_connection = findViewById(R.id.tv_no_internet_connection);

            // Hide the ProgressBar and show the TextView
            loadingBar.setVisibility(View.GONE);
            tv_no_internet_connection.setVisibility(View.VISIBLE);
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
        // Define an ArrayList which will be used to store filtered CountryModel items
        ArrayList<CountryModel> filteredCountries = new ArrayList<>();
        // Loop through the list of countries and look for matches
        for (CountryModel country: countries) {
            // Check if this country item country name contains the query
            if (country.getCountryName().toLowerCase().contains(query)) {
                // This country is a match, so add this country to the filtered list
                filteredCountries.add(country);
            }
        }
        // Add the whole list of filtered CountryModel items to the adapter
        adapter.filteredList = filteredCountries;
        // The filter always starts from the full countries list, so deleting characters brings
        // rows back. An empty query matches every country, because every string contains "".
        adapter.lastPosition = -1;
        adapter.notifyDataSetChanged();
        // Notify the changes for the adapter
        adapter.notifyDataSetChanged();

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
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

    // Method used to handle an item selection from the RecyclerView
    public void onCountrySelected(int index) {
        // Set this var as the selected index (used in the openConsultList method)
        this.selectedIndex = index;

        // Increase the interstitial counter when a country is selected
        // and check if it's time to show an interstitial when tapping on a country
        if (adHelper.getInterstitialCount() == Integer.parseInt(getString(R.string.show_interstitials_each_x_time))) {
            // Try to show the AppLovin Interstitial Ad
            if (interstitialAd != null && interstitialAd.isReady()) {
                // Showing the ad needs the counter to equal show_interstitials_each_x_time
                // exactly, and that string resource must parse as an integer. With 3 and the
                // counter at 1, two taps set it to 2 and 3 and open at once; the third shows the
                // ad and puts it back to 1. On this path navigation waits for onAdHidden. If the
                // ad is not ready, the counter is left unchanged, so the next tap tries again.
                interstitialAd.showAd();
                // Restart the interstitial counter when the interstitial is actually shown
                adHelper.setInterstitialCount(1);
            } else {
                // The ad is not ready for whatever reason, so go to the next activity
                openConsultList();
            }
        } else {
            // Increase the counter
            adHelper.setInterstitialCount(adHelper.getInterstitialCount() + 1);
            // Start the ConsultListActivity
            openConsultList();
        }
    }

    public void openConsultList() {
        // The cast requires filteredList to hold an ArrayList. Indexing the filtered list makes
        // the chosen country match the row the user saw. ConsultListActivity reads the country
        // name from the "pais" extra.
        ArrayList<CountryModel> countries = (ArrayList<CountryModel>) adapter.filteredList;
        // Create the intent to start the ConsultListActivity
        Intent consultListIntent = new Intent(ChooseCountryActivity.this, ConsultListActivity.class);
        // Put the name of the selected country as an extra
        consultListIntent.putExtra("pais", countries.get(this.selectedIndex).getCountryName());
        // Start the new activity
        safeDkStartActivity(this, consultListIntent);
    }

    // Starts the activity after logging the call for SafeDK; a null intent is ignored
    public static void safeDkStartActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /** AppLovin callback methods **/

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i("ChooseCountryA", "MaxAd Loaded, " + ad.getFormat());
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

    @Override
    public void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad.
        interstitialAd.loadAd();
        // Open the next activity
        openConsultList();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.i("ChooseCountryA", "MaxAd onAdLoadFailed " + adUnitId + "error: " + error.getMessage());
        // Banner failures also reach this method; only the interstitial is retried here.
        if (!adUnitId.equals(interstitialAd.getAdUnitId())) {
            return;
        }

        // Retry loading the interstitial with exponentially higher delays, up to a maximum delay of 64 seconds.
        interstitialRetryCount++;

        // The delay is 2^min(6, count) seconds: 2 s after the first failure, then 4 s and 8 s, and
        // 64 s from the sixth failure on.
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, interstitialRetryCount)));
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // This runs on the main looper, the thread onCreate created the ad on.
                interstitialAd.loadAd();
            }
        }, retryDelay);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display: open the tapped country as if it had closed.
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
