// Stand-in for Play services' availability check.
package d.g.b.b.d;

import android.content.Context;
import android.content.pm.PackageManager;

public class e_2 {
    public static final e_2 d_5 = new e_2();

    // 0 when Play services are installed, else 1 (missing).
    public int c(Context context, int minVersion) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
