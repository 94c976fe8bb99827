/*
 * Shared wrapper over the default SharedPreferences that stores an interstitial count and a
 * user-voted flag, each write committed with apply.
 */
package d.e.a.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class InterstitialPreferences {

    public SharedPreferences.Editor editor;
    public static InterstitialPreferences instance;

    public InterstitialPreferences(Context context) {
        super();
        // With a null context the object keeps null preferences and context, which makes
        // getInstance replace it on the next call.
        if (context == null) return;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    public SharedPreferences preferences;
    public Context context;

    public static InterstitialPreferences getInstance(Context context) {
        if (instance == null
                || instance.context == null) {
            instance = new InterstitialPreferences(context);
        }
        return instance;
    }

    public int getInterstitialCount() {
        Log.i("InterstitialPreferences", new StringBuilder().append("int count ").append(preferences.getInt("interstitial_count", 2)).toString());
        // Returns 2 when interstitial_count has never been stored.
        return preferences.getInt("interstitial_count", 2);
    }

    public void setInterstitialCount(int count) {
        Log.i("InterstitialPreferences", "interstitial count: " + count);
        editor = preferences.edit();
        editor.putInt("interstitial_count", count);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following getInterstitialCount sees the new value.
        editor.apply();
    }

    public void setUserVoted(boolean userVoted) {
        editor = preferences.edit();
        editor.putBoolean("user_voted", userVoted);
        editor.apply();
    }
}
