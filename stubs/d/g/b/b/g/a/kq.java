// Stand-in for the AdMob ad request parameters being built.
package d.g.b.b.g.a;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;

public final class kq {
    // Custom event extras sit under this key in b, each under its event's class name.
    private static final String CUSTOM_EVENT_KEY = "com.google.android.gms.ads.mediation.customevent.CustomEventAdapter";
    // Network extras by class.
    public final HashMap<Class<? extends NetworkExtras>, NetworkExtras> a = new HashMap<>();
    // Adapter extras bundles by adapter class name.
    public final Bundle b = new Bundle();

    public void a(NetworkExtras networkExtras) {
        a.put(networkExtras.getClass(), networkExtras);
    }

    public void b(Class<? extends CustomEvent> customEventClass, Bundle extras) {
        if (b.getBundle(CUSTOM_EVENT_KEY) == null) b.putBundle(CUSTOM_EVENT_KEY, new Bundle());
        b.getBundle(CUSTOM_EVENT_KEY).putBundle(customEventClass.getName(), extras);
    }
}
