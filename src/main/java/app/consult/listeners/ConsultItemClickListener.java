/*
 * Handles a tap on a consult row by recording the position and then either showing an interstitial
 * or opening the consult, driven by a counter kept in the activity's ad helper.
 */
package app.consult.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.activities.ConsultListActivity;

public class ConsultItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ConsultListActivity activity;

    public ConsultItemClickListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        activity.app.rateDialogPending = true;
        activity.selectedIndex = position;
        // The threshold is parsed from a string resource on each tap. With a threshold of 3, taps
        // at counts 1 and 2 bump the counter and open directly. At 3, a ready ad is shown and the
        // counter resets to 1. Without a ready ad the count stays at 3, so the next tap checks
        // again.
        if (activity.adHelper.getInterstitialCount() == Integer.parseInt(activity.getString(R.string.show_interstitials_each_x_time))) {
            if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                // openConsult is not called on this path; only the ad is shown here.
                activity.interstitialAd.showAd();
                activity.adHelper.setInterstitialCount(1);
            } else {
                activity.openConsult();
            }
        } else {
            activity.adHelper.setInterstitialCount(activity.adHelper.getInterstitialCount() + 1);
            activity.openConsult();
        }
    }
}
