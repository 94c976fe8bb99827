/*
 * Dispatches taps on the main menu by row position. Rows 0 and 1 open country selection and the
 * rating flow, both behind the shared interstitial counter; row 2 opens a share chooser, and row 3
 * opens a store page of more apps. Before a possible ad, the static pendingAction string records
 * which action was chosen. Positions above 3 match no case and do nothing. The two static helpers
 * log each launch before starting the intent.
 */
package app.main.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selbelia.antecedentespenales.MainActivity;
import com.selbelia.antecedentespenales.R;
import com.safedk.android.utils.Logger;

public class MainMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MainActivity activity;

    public MainMenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MainActivity host = activity;
        switch (position) {
            case 0:
                MainActivity.pendingAction = "openConsults";
                // This is the same counter rule as for consult rows. With a threshold of 4, taps
                // at counts 1 to 3 bump the counter and open directly. At 4, a ready ad is shown
                // and the counter resets to 1.
                if (host.counterManager.getInterstitialCount() == Integer.parseInt(host.getString(R.string.show_interstitials_each_x_time))) {
                    if (host.interstitialAd != null && host.interstitialAd.isReady()) {
                        host.interstitialAd.showAd();
                        host.counterManager.setInterstitialCount(1);
                    } else {
                        // Without a ready ad the counter is not reset, so every later tap meets
                        // the threshold again until an ad is ready.
                        host.openChooseCountry();
                    }
                } else {
                    host.counterManager.setInterstitialCount(host.counterManager.getInterstitialCount() + 1);
                    host.openChooseCountry();
                }
                break;
            case 1:
                MainActivity.pendingAction = "rateApp";
                if (host.counterManager.getInterstitialCount() == Integer.parseInt(host.getString(R.string.show_interstitials_each_x_time))) {
                    if (host.interstitialAd != null && host.interstitialAd.isReady()) {
                        host.interstitialAd.showAd();
                        host.counterManager.setInterstitialCount(1);
                    } else {
                        host.openRateApp();
                    }
                } else {
                    host.counterManager.setInterstitialCount(host.counterManager.getInterstitialCount() + 1);
                    host.openRateApp();
                }
                break;
            case 2:
                String shareText = host.appContext.getString(R.string.share_app_text);
                String storeUrl = host.appContext.getString(R.string.app_store_url);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The store link is appended directly after the share text, with no separator
                // added here.
                intent.putExtra(Intent.EXTRA_TEXT, shareText + storeUrl);
                // The chooser is always shown, so the user picks the sharing app each time.
                startActivityFromActivity(host, Intent.createChooser(intent, host.appContext.getString(R.string.share_via_text)));
                break;
            case 3:
                Uri devUri = Uri.parse(host.appContext.getString(R.string.more_apps_url));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, devUri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Only ActivityNotFoundException is caught; the fallback opens the developer store
                // URL without the flags set above.
                try {
                    startActivityFromContext(host.appContext, goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivityFromContext(host.appContext, new Intent(Intent.ACTION_VIEW, Uri.parse(host.appContext.getString(R.string.developer_play_store_url))));
                }
                break;
        }
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns quietly after the log call, so the log line appears even when
        // nothing starts.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
