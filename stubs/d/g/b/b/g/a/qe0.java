// Stand-in for the AdMob client logger.
package d.g.b.b.g.a;

import android.util.Log;

public class qe0 {
    public static void zzg(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
